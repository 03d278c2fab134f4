/*
 * Dagger factory for GetCurrentEnrollmentStepUseCase with no constructor, fields or static
 * creation helpers, so its only entry point is get(), which yields no instance.
 */
package com.pribedex.mobile.app.core.domain.enrollment.common.usecases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetCurrentEnrollmentStepUseCase_Factory implements Factory<GetCurrentEnrollmentStepUseCase> {
  @Override
  public GetCurrentEnrollmentStepUseCase get() {
    // Not constructible through this factory; always throws a NullPointerException.
    throw null;
  }
}

/*
 * Dagger factory for GetEnrollmentByEmailUseCase; it receives no providers, so code that needs
 * this use case cannot obtain one by calling get() on this class.
 */
package com.pribedex.mobile.app.core.domain.enrollment.common.usecases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetEnrollmentByEmailUseCase_Factory implements Factory<GetEnrollmentByEmailUseCase> {
  @Override
  public GetEnrollmentByEmailUseCase get() {
    // Not constructible through this factory; always throws a NullPointerException.
    throw null;
  }
}

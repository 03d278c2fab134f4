/*
 * Dagger factory for CreateOrUpdateEnrollmentUseCase with no fields and no providers for
 * dependencies, so get() has nothing to build the use case from and produces no instance.
 */
package com.pribedex.mobile.app.core.domain.enrollment.common.usecases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreateOrUpdateEnrollmentUseCase_Factory implements Factory<CreateOrUpdateEnrollmentUseCase> {
  @Override
  public CreateOrUpdateEnrollmentUseCase get() {
    // Not constructible through this factory; always throws a NullPointerException.
    throw null;
  }
}

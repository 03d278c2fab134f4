/*
 * Dagger factory for ValidateEnrollmentContactUseCase; it keeps no state and receives no
 * providers, so no ValidateEnrollmentContactUseCase can be obtained through its get() method.
 */
package com.pribedex.mobile.app.core.domain.enrollment.common.usecases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ValidateEnrollmentContactUseCase_Factory implements Factory<ValidateEnrollmentContactUseCase> {
  @Override
  public ValidateEnrollmentContactUseCase get() {
    // Not constructible through this factory; always throws a NullPointerException.
    throw null;
  }
}

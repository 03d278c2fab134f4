/*
 * Dagger factory for ValidateCompanyDetailsFilledOutUseCase, which needs no constructor arguments,
 * so the factory has no fields and can build instances on demand.
 */
package com.pribedex.mobile.app.core.domain.enrollment.common.usecases.companyDetails;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ValidateCompanyDetailsFilledOutUseCase_Factory implements Factory<ValidateCompanyDetailsFilledOutUseCase> {
  @Override
  public ValidateCompanyDetailsFilledOutUseCase get() {
    // A fresh object is made per call; nothing is reused.
    return new ValidateCompanyDetailsFilledOutUseCase();
  }

  public static final class InstanceHolder {
  }
}

/*
 * Dagger factory for ValidateBankAccountInformationUseCase, which is built with no constructor
 * arguments, so the factory has no fields and is stateless.
 */
package com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.usecase.bankaccount;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ValidateBankAccountInformationUseCase_Factory implements Factory<ValidateBankAccountInformationUseCase> {
  @Override
  public ValidateBankAccountInformationUseCase get() {
    // A new instance is made per call; nothing is cached or shared between callers.
    return new ValidateBankAccountInformationUseCase();
  }

  public static final class InstanceHolder {
  }
}

/*
 * Dagger factory for ValidateTermsConditionsUseCase; it takes no injected dependencies and keeps
 * no state between calls.
 */
package com.pribedex.mobile.app.core.domain.enrollment.common.models.confirmation.usecase.terms;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ValidateTermsConditionsUseCase_Factory implements Factory<ValidateTermsConditionsUseCase> {
  @Override
  public ValidateTermsConditionsUseCase get() {
    // Each call builds a new object, so every get() returns a distinct instance.
    return new ValidateTermsConditionsUseCase();
  }

  public static final class InstanceHolder {
  }
}

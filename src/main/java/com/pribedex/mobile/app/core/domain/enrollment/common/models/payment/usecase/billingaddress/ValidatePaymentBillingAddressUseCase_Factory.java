/*
 * Dagger factory for ValidatePaymentBillingAddressUseCase; the use case needs no injected inputs,
 * so the factory has no fields or constructor parameters.
 */
package com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.usecase.billingaddress;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ValidatePaymentBillingAddressUseCase_Factory implements Factory<ValidatePaymentBillingAddressUseCase> {
  @Override
  public ValidatePaymentBillingAddressUseCase get() {
    // Returns a distinct object on every call rather than reusing one.
    return new ValidatePaymentBillingAddressUseCase();
  }

  public static final class InstanceHolder {
  }
}

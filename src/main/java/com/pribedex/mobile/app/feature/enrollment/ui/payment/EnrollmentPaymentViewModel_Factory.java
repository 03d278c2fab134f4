/*
 * Implements Dagger's Factory contract for the payment ViewModel; get takes no arguments and is
 * what the dependency graph calls on it.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.payment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EnrollmentPaymentViewModel_Factory implements Factory<EnrollmentPaymentViewModel> {
  @Override
  public final EnrollmentPaymentViewModel get() {
    throw null;
  }
}

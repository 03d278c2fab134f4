/*
 * Exposes one compile-time int constant, KEY, equal to zero, under Dagger's IdentifierNameString
 * marker.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.payment;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class EnrollmentPaymentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int KEY = 0;
}

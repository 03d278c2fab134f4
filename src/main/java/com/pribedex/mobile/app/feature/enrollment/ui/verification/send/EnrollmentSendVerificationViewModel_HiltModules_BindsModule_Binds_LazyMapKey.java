/*
 * Holds one public static int, mapKey, tagged @IdentifierNameString, for the BindsModule binding
 * of EnrollmentSendVerificationViewModel.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.verification.send;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class EnrollmentSendVerificationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int mapKey = 0;
}

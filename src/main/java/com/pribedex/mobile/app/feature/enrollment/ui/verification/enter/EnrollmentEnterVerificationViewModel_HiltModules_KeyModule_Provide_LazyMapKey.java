/*
 * Holds the lazy map key for the KeyModule provision as the int constant KEY, matching the
 * BindsModule key class.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.verification.enter;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class EnrollmentEnterVerificationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int KEY = 0;
}

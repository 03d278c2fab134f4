/*
 * Holds the lazy map key for the BindsModule binding of the view model as the single int constant
 * KEY.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.verification.enter;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class EnrollmentEnterVerificationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int KEY = 0;
}

/*
 * Holds a MAP_KEY constant of 0, marked with IdentifierNameString, for the binds module's lazy map
 * key.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.registration;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class EnrollmentRegistrationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int MAP_KEY = 0;
}

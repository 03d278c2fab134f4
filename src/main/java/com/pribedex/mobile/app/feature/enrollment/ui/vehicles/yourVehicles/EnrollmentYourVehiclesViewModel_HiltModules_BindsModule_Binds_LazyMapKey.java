/*
 * Holds MAP_KEY, a compile-time int constant marked with Dagger's IdentifierNameString, for the
 * your-vehicles binds module.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.vehicles.yourVehicles;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class EnrollmentYourVehiclesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int MAP_KEY = 0;
}

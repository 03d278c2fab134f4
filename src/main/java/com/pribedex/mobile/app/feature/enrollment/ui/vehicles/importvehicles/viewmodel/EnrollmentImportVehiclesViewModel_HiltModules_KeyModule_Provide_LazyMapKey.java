/*
 * Holds MAP_KEY, a compile-time int constant marked with Dagger's IdentifierNameString, for the
 * import vehicles key module provider.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.vehicles.importvehicles.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class EnrollmentImportVehiclesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int MAP_KEY = 0;
}

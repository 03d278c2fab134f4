/*
 * Holds one int constant, MAP_KEY, marked IdentifierNameString, for the KeyModule provision of
 * SelectVehicleViewModel.
 */
package com.pribedex.mobile.app.feature.vehicle;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SelectVehicleViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int MAP_KEY = 0;
}

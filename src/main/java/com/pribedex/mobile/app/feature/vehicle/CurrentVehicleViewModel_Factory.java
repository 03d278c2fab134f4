/*
 * Dagger factory binding declared for CurrentVehicleViewModel. It is marked as Dagger-generated,
 * its scope and qualifier metadata annotations carry no values, and raw and unchecked warnings are
 * suppressed.
 */
package com.pribedex.mobile.app.feature.vehicle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CurrentVehicleViewModel_Factory implements Factory<CurrentVehicleViewModel> {
  @Override
  public CurrentVehicleViewModel get() {
    throw null;
  }
}

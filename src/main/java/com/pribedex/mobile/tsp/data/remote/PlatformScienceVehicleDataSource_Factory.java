/*
 * Dagger Factory for PlatformScienceVehicleDataSource that holds no providers; each call to get
 * throws a NullPointerException through throw null.
 */
package com.pribedex.mobile.tsp.data.remote;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PlatformScienceVehicleDataSource_Factory implements Factory<PlatformScienceVehicleDataSource> {
  @Override
  public PlatformScienceVehicleDataSource get() {
    throw null;
  }
}

/*
 * Dagger Factory for WelvavexVehicleDataSource with no providers; its get method throws a
 * NullPointerException via throw null on each call.
 */
package com.pribedex.mobile.tsp.data.remote;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class WelvavexVehicleDataSource_Factory implements Factory<WelvavexVehicleDataSource> {
  @Override
  public WelvavexVehicleDataSource get() {
    throw null;
  }
}

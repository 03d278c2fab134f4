/*
 * Dagger Factory for the TspVehicleDataSource binding from TspVehicleStatusProvidesModule; it
 * holds no providers, and get throws a NullPointerException via throw null whenever called.
 */
package com.pribedex.mobile.tsp.di;

import com.pribedex.mobile.tsp.data.TspVehicleDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TspVehicleStatusProvidesModule_ProvideTspVehicleIntegrationDataSourceFactory implements Factory<TspVehicleDataSource> {
  @Override
  public TspVehicleDataSource get() {
    throw null;
  }
}

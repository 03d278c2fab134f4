/*
 * Dagger-generated factory that implements Factory for DefaultVehicleRemoteDataSource, so a
 * component can request that data source through get().
 */
package com.pribedex.mobile.app.core.data.vehicle.remote.datasource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultVehicleRemoteDataSource_Factory implements Factory<DefaultVehicleRemoteDataSource> {
  @Override
  public DefaultVehicleRemoteDataSource get() {
    throw null;
  }
}

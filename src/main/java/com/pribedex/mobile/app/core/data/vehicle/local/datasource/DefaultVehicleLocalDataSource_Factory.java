/*
 * Dagger-generated factory that implements Factory for DefaultVehicleLocalDataSource, so a
 * component can request that data source through get().
 */
package com.pribedex.mobile.app.core.data.vehicle.local.datasource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultVehicleLocalDataSource_Factory implements Factory<DefaultVehicleLocalDataSource> {
  @Override
  public DefaultVehicleLocalDataSource get() {
    throw null;
  }
}

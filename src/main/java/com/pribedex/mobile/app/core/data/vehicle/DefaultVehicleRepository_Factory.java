/*
 * Dagger-generated factory that implements Factory for DefaultVehicleRepository, so a component
 * can request that repository through get().
 */
package com.pribedex.mobile.app.core.data.vehicle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultVehicleRepository_Factory implements Factory<DefaultVehicleRepository> {
  @Override
  public DefaultVehicleRepository get() {
    throw null;
  }
}

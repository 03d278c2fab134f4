/*
 * Dagger-generated Factory declared for PlatformScienceGetTspVehicleStatusUseCase, carrying scope
 * and qualifier metadata annotations and a no-argument get override.
 */
package com.pribedex.mobile.tsp.usecases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class PlatformScienceGetTspVehicleStatusUseCase_Factory implements Factory<PlatformScienceGetTspVehicleStatusUseCase> {
  @Override
  public PlatformScienceGetTspVehicleStatusUseCase get() {
    throw null;
  }
}

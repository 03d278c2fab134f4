/*
 * Dagger-generated Factory declared for DefaultGetTspVehicleStatusUseCase, with scope and
 * qualifier metadata annotations and a no-argument get override.
 */
package com.pribedex.mobile.tsp.usecases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class DefaultGetTspVehicleStatusUseCase_Factory implements Factory<DefaultGetTspVehicleStatusUseCase> {
  @Override
  public DefaultGetTspVehicleStatusUseCase get() {
    throw null;
  }
}

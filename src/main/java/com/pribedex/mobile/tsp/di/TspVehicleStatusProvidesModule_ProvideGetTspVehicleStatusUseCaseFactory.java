/*
 * Dagger Factory for the GetTspVehicleStatusUseCase binding from TspVehicleStatusProvidesModule;
 * it takes no providers, and get throws a NullPointerException through throw null on every call.
 */
package com.pribedex.mobile.tsp.di;

import com.pribedex.mobile.tsp.usecases.GetTspVehicleStatusUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TspVehicleStatusProvidesModule_ProvideGetTspVehicleStatusUseCaseFactory implements Factory<GetTspVehicleStatusUseCase> {
  @Override
  public GetTspVehicleStatusUseCase get() {
    throw null;
  }
}

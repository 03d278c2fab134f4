/*
 * Dagger members injector for TspVehicleStatusService. injectMembers receives an already
 * constructed service, and the injector holds no fields of its own.
 */
package com.pribedex.mobile.tsp.services;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TspVehicleStatusService_MembersInjector implements MembersInjector<TspVehicleStatusService> {
  @Override
  public void injectMembers(TspVehicleStatusService instance) {
    throw null;
  }
}

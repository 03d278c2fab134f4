/*
 * Hilt entry point installed in the service component. It declares the single method through which
 * a TspVehicleStatusService instance receives its injected members.
 */
package com.pribedex.mobile.tsp.services;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TspVehicleStatusService.class
)
@InstallIn({ServiceComponent.class})
@GeneratedEntryPoint
public interface TspVehicleStatusService_GeneratedInjector {
  void injectTspVehicleStatusService(TspVehicleStatusService tspVehicleStatusService);
}

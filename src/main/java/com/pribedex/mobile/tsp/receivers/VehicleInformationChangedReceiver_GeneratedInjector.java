/*
 * A SingletonComponent entry point used by Hilt_VehicleInformationChangedReceiver, which casts the
 * component to this interface to inject the receiver.
 */
package com.pribedex.mobile.tsp.receivers;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = VehicleInformationChangedReceiver.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface VehicleInformationChangedReceiver_GeneratedInjector {
  void injectVehicleInformationChangedReceiver(VehicleInformationChangedReceiver receiver);
}

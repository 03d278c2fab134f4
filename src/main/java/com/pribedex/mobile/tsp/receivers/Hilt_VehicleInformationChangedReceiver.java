/*
 * Base for VehicleInformationChangedReceiver that performs field injection on its first onReceive.
 * It looks up the component from the Context, casts it to the matching injector interface, and
 * then sets the volatile flag, so later broadcasts skip the lock entirely.
 */
package com.pribedex.mobile.tsp.receivers;

import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.OnReceiveBytecodeInjectionMarker;
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

@OnReceiveBytecodeInjectionMarker
public abstract class Hilt_VehicleInformationChangedReceiver extends BaseBroadcastReceiver {
  public volatile boolean injected = false;

  public final Object injectedLock = new Object();

  @Override
  public void onReceive(Context context, Intent intent) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((VehicleInformationChangedReceiver_GeneratedInjector) BroadcastReceiverComponentManager
              .generatedComponent(context)).injectVehicleInformationChangedReceiver((VehicleInformationChangedReceiver) this);
          injected = true;
        }
      }
    }
  }
}

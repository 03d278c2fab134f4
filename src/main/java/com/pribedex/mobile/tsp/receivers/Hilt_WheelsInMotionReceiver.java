/*
 * Base for WheelsInMotionReceiver that injects its fields on the first onReceive. Double-checked
 * locking on the volatile flag makes the component lookup happen once per object, even under
 * concurrent broadcasts.
 */
package com.pribedex.mobile.tsp.receivers;

import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.OnReceiveBytecodeInjectionMarker;
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

@OnReceiveBytecodeInjectionMarker
public abstract class Hilt_WheelsInMotionReceiver extends BaseBroadcastReceiver {
  public volatile boolean injected = false;

  public final Object injectedLock = new Object();

  @Override
  public void onReceive(Context context, Intent intent) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((WheelsInMotionReceiver_GeneratedInjector) BroadcastReceiverComponentManager
              .generatedComponent(context)).injectWheelsInMotionReceiver((WheelsInMotionReceiver) this);
          injected = true;
        }
      }
    }
  }
}

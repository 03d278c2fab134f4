/*
 * Base for XRSEventReceiver whose onReceive injects its fields once per object. The flag is read
 * before and inside the lock, and it is set only after the injector call returns.
 */
package com.pribedex.mobile.tsp.receivers;

import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.OnReceiveBytecodeInjectionMarker;
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

@OnReceiveBytecodeInjectionMarker
public abstract class Hilt_XRSEventReceiver extends BaseBroadcastReceiver {
  public volatile boolean injected = false;

  public final Object injectedLock = new Object();

  @Override
  public void onReceive(Context context, Intent intent) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((XRSEventReceiver_GeneratedInjector) BroadcastReceiverComponentManager
              .generatedComponent(context)).injectXRSEventReceiver((XRSEventReceiver) this);
          injected = true;
        }
      }
    }
  }
}

/*
 * Base for IntegrationReceiver that injects its fields from the SingletonComponent on the first
 * onReceive. The volatile flag, checked both outside and inside the lock, keeps injection to a
 * single run per object even when broadcasts arrive together.
 */
package com.pribedex.mobile.tsp.receivers;

import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.OnReceiveBytecodeInjectionMarker;
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

@OnReceiveBytecodeInjectionMarker
public abstract class Hilt_IntegrationReceiver extends BaseBroadcastReceiver {
  public volatile boolean injected = false;

  public final Object injectedLock = new Object();

  @Override
  public void onReceive(Context context, Intent intent) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((IntegrationReceiver_GeneratedInjector) BroadcastReceiverComponentManager
              .generatedComponent(context)).injectIntegrationReceiver((IntegrationReceiver) this);
          injected = true;
        }
      }
    }
  }
}

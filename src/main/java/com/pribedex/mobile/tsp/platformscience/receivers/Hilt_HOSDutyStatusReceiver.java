/*
 * Base receiver that injects HOSDutyStatusReceiver's fields on the first broadcast. onReceive
 * calls inject, which uses a volatile flag checked on both sides of a lock, so the component
 * lookup and injection happen once per receiver object.
 */
package com.pribedex.mobile.tsp.platformscience.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.OnReceiveBytecodeInjectionMarker;
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

@OnReceiveBytecodeInjectionMarker
public abstract class Hilt_HOSDutyStatusReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  /**
   * Subclasses must call super.onReceive so that injection finishes before they use injected
   * fields.
   */
  @Override
  @CallSuper
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }

  public void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        // The flag is checked again inside the lock because another thread may have finished
        // injecting while this one waited.
        if (!injected) {
          ((HOSDutyStatusReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectHOSDutyStatusReceiver((HOSDutyStatusReceiver) this);
          injected = true;
        }
      }
    }
  }
}

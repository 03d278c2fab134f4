/*
 * Base receiver that gets BypassWidget injected from the Hilt component the first time a broadcast
 * arrives, then passes the broadcast to AppWidgetProvider.
 */
package com.pribedex.mobile.app.instinct.widget;

import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

abstract class Hilt_BypassWidget extends AppWidgetProvider {
    public volatile boolean injected = false;
    public final Object componentManagerLock = new Object();

    public Hilt_BypassWidget() {
    }

    @Override // android.appwidget.AppWidgetProvider, android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        // Double-checked locking. The volatile flag lets later broadcasts skip the lock, and the
        // second check inside the lock stops two threads from both injecting.
        if (!this.injected) {
            synchronized (this.componentManagerLock) {
                if (!this.injected) {
                    ((BypassWidget_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectWidget((BypassWidget) this);
                    this.injected = true;
                }
            }
        }
        // Runs after injection, so the AppWidgetProvider dispatch happens only once injection has
        // been attempted.
        super.onReceive(context, intent);
    }
}

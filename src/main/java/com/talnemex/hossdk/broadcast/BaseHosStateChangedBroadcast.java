/*
 * Turns an app-state-change Intent into one of three hooks. A validator compares the Intent
 * against one fixed package name, and the result selects added, removed or cleared. Subclasses
 * implement the hooks.
 */
package com.talnemex.hossdk.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talnemex.ipc.core.AppStateChangeValidator;

/**
 * Base broadcast receiver to listen state of hos is changed or not
 */
public abstract class BaseHosStateChangedBroadcast extends BroadcastReceiver {
    abstract public void onHosAdded(Context context);

    abstract public void onHosRemoved(Context context);

    abstract public void onHosCleared(Context context);

    @Override
    public void onReceive(Context context, Intent intent) {
        // A new validator is built with the receiving context on each broadcast.
        AppStateChangeValidator validator = new AppStateChangeValidator(context);
        AppStateChangeValidator.CheckResult state = validator.checkAppStateChange("com.talnemex.hos", intent);
        switch (state) {
            case ADDED:
                onHosAdded(context);
                break;

            case REMOVED:
                onHosRemoved(context);
                break;

            case CLEARED:
                onHosCleared(context);
                break;

            // Any other result calls no hook.
            default:
                break;
        }
    }
}

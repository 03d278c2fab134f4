/*
 * Abstract receiver that turns app state change broadcasts about the com.talnemex.pscore app into
 * three hooks, leaving subclasses to decide what cleared, removed or added means for them.
 */
package com.talnemex.pscoresdk.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talnemex.ipc.core.AppStateChangeValidator;

public abstract class BasePsCoreStateChangedBroadcast extends BroadcastReceiver {

    /**
     * Invoked when PsCore app is cleared.
     */
    abstract public void onPsCoreCleared(Context context);

    /**
     * Invoked when PsCore app is removed.
     */
    abstract public void onPsCoreRemoved(Context context);

    /**
     * Invoked when PsCore app is added.
     */
    abstract public void onPsCoreAdded(Context context);

    @Override
    public void onReceive(Context context, Intent intent) {
        final AppStateChangeValidator validator =
            new AppStateChangeValidator(context);

        // A new validator is built for each broadcast; any result other than these three cases
        // falls through the switch and calls no hook.
        switch (validator.checkAppStateChange("com.talnemex.pscore", intent)) {
            case CLEARED:
                onPsCoreCleared(context);
                break;
            case REMOVED:
                onPsCoreRemoved(context);
                break;
            case ADDED:
                onPsCoreAdded(context);
        }
    }
}

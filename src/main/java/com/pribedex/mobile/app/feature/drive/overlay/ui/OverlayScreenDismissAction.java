/*
 * Zero-argument callback bound to one activity. Each invocation calls stopSoundAndFinish$app on
 * that activity and returns Unit. Nothing here guards against repeat invocations, so each call
 * reaches the activity again.
 */
package com.pribedex.mobile.app.feature.drive.overlay.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Callback that stops the sound and closes the overlay activity; both modes do the same.
public final class OverlayScreenDismissAction implements Function0 {
    /**
     * Any value is accepted: 0 takes the first branch and every other value the default branch,
     * which behaves the same way.
     */
    public final int mode;
    /**
     * Held for the callback's whole lifetime.
     */
    public final OverlayScreenActivity activity;

    public OverlayScreenDismissAction(OverlayScreenActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                int i = OverlayScreenActivity.initialValue;
                this.activity.stopSoundAndFinish$app();
                return Unit.INSTANCE;
            default:
                int i2 = OverlayScreenActivity.initialValue;
                this.activity.stopSoundAndFinish$app();
                return Unit.INSTANCE;
        }
    }
}

/*
 * Kotlin Function0 callback that, once invoked, unregisters a captured OnVerificationListener from
 * UXCam and returns Unit, so it can be stored and run later as a cleanup action.
 */
package com.pribedex.mobile.app.core.analytics.uxcam.recorder;

import com.uxcam.OnVerificationListener;
import com.uxcam.UXCam;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UxCamVerificationListenerRemover implements Function0<Unit> {
    /**
     * Listener captured at construction; invoke() passes this same object back to UXCam for
     * removal.
     */
    public final OnVerificationListener verificationListener;

    @Override
    public final Unit invoke() {
        UXCam.removeVerificationListener(this.verificationListener);
        return Unit.INSTANCE;
    }

    public UxCamVerificationListenerRemover(OnVerificationListener verificationListener) {
        this.verificationListener = verificationListener;
    }
}

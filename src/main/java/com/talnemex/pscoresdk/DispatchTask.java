/*
 * Runnable that holds a kind code plus an untyped target and payload, and when run makes one of
 * three calls chosen by that code.
 */
package com.talnemex.pscoresdk;

import com.talnemex.ipc.core.IPsCoreIpcApiServices;
import com.talnemex.ipc.core.listener.PendingCallback;

import java.util.List;

public final class DispatchTask implements Runnable {

    public final int kind;
    public final Object target;
    public final Object payload;

    public DispatchTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Kind 0 notifies a timezone callback, 1 calls the static login on IPC services, and any
        // other value logs in through target as a UserProfile; wrong types throw
        // ClassCastException only here.
        switch (kind) {
            case 0:
                ((FusedLocation.TimezoneCallback) target).notifyDone((List) payload);
                break;
            case 1:
                UserProfile.requestLoginViaServicesCall(
                        (IPsCoreIpcApiServices) target,
                        (PendingCallback) payload);
                break;
            default:
                ((UserProfile) target).requestLoginInstance((PendingCallback) payload);
                break;
        }
    }
}

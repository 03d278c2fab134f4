/*
 * Forwards compatibility problems for an Api to an IEventCallback, but at most once per time
 * window. A call is acted on only if at least the configured offset in milliseconds has passed
 * since the last acted-on call. The timestamp starts at 0, so the first call passes whenever the
 * offset doesn't exceed the current time. A COMPATIBLE state still uses up the window without
 * calling back.
 */
package com.talnemex.ipc.util;

import com.talnemex.ipc.core.Api;
import com.talnemex.ipc.core.ServicesCompatibilityState;
import com.talnemex.ipc.core.listener.IEventCallback;

public class ServicesCompatibilityEventHelper {
    private final IEventCallback eventCallback;
    private final long compatibilityCheckTimeOffset;
    private long compatibilityCheckTimestamp = 0;

    public ServicesCompatibilityEventHelper(long compatibilityCheckTimeOffset, IEventCallback callback) {
        if (callback == null) {
            throw new NullPointerException(IEventCallback.class.getName() + " cannot be null");
        }
        this.compatibilityCheckTimeOffset = compatibilityCheckTimeOffset;
        this.eventCallback = callback;
    }

    public void handleEvent(Api api, ServicesCompatibilityState state) {
        long currentTimeMillis = System.currentTimeMillis();
        // One timestamp is shared across all Apis. Example: with an offset of 5000, calls at t and
        // t+3000 give one callback, and the next is allowed at t+5000 or later, whatever the Api.
        if (currentTimeMillis - compatibilityCheckTimestamp >= compatibilityCheckTimeOffset) {
            compatibilityCheckTimestamp = currentTimeMillis;
            if (state == ServicesCompatibilityState.OLDER_CLIENT) {
                eventCallback.onClientAppIncompatible(api);
            } else if (state == ServicesCompatibilityState.OLDER_REMOTE_SERVICE) {
                eventCallback.onServerAppIncompatible(api); //old service
            } else if (state == ServicesCompatibilityState.DOESNT_EXIST) {
                eventCallback.onServiceUnavailable(api);
            }
        }
    }
}

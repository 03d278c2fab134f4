/*
 * Wraps a pending callback and its payload so that delivering a result can be posted as a task.
 * When run, it turns either a ready IpcResult or an ApiNotAllowed failure for an Api into a Result
 * and hands it to the callback.
 */
package com.talnemex.ipc.core;

import com.talnemex.ipc.core.listener.PendingCallback;

public final class CallbackRunnable implements Runnable {

    // 0: payload is an IpcResult; any other value: payload is an Api
    public final int kind;
    public final PendingCallback callback;
    public final Object payload;

    public CallbackRunnable(PendingCallback cb, Object data, int kind) {
        super();
        this.kind = kind;
        this.callback = cb;
        this.payload = data;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                IpcResult result = (IpcResult) payload;
                callback.onDataReceived(IpcResultKt.convert(result));
                return;
            default:
                Api api = (Api) payload;
                // Any non-zero kind reports an ApiNotAllowed failure for the given Api. A payload
                // whose type doesn't match the kind throws ClassCastException.
                callback.onDataReceived(IpcResultKt.convert(new IpcResult.Failure(new StatusException.ApiNotAllowed(api))));
                return;

        }
    }

}

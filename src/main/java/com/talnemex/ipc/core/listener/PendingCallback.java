/*
 * Receives the Result of an asynchronous call; CallbackRunnable invokes it with converted
 * IpcResults.
 */
package com.talnemex.ipc.core.listener;

import com.talnemex.ipc.core.Result;

public interface PendingCallback<T> {
    void onDataReceived(Result<T> result);
}

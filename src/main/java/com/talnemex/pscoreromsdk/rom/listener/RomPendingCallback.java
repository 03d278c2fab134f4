/*
 * Receives an asynchronous result together with its ipc Status in a single call.
 */
package com.talnemex.pscoreromsdk.rom.listener;

import com.talnemex.ipc.core.Status;

public interface RomPendingCallback<T> {
    void onDataReceived(T data, Status status);
}

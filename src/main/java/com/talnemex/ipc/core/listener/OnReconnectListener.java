/*
 * Callback with no arguments for reconnection, registered through the builder's
 * addOnReconnectListener.
 */
package com.talnemex.ipc.core.listener;

public interface OnReconnectListener {
    void onReconnect();
}

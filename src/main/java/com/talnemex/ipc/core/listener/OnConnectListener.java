/*
 * Callback with no arguments, registered through the services builder to hear about a connection.
 */
package com.talnemex.ipc.core.listener;

public interface OnConnectListener {
    void onConnect();
}

/*
 * Callback that is told which Api was disconnected; it is registered through the services builder.
 */
package com.talnemex.ipc.core.listener;

import com.talnemex.ipc.core.Api;

public interface OnDisconnectedListener {
    void onDisconnected(Api api);
}

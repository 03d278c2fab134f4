/*
 * Configures the core IPC services for the connection manager app. The constructor arguments pass
 * straight to CoreIpcApiServicesImpl, and this class only supplies the remote package name and the
 * API-to-strategy map.
 */
package com.talnemex.ipc.core

import android.content.Context
import com.talnemex.connectionsdk.WifiAssist
import com.talnemex.ipc.core.listener.OnConnectListener
import com.talnemex.ipc.core.listener.OnDisconnectedListener
import com.talnemex.ipc.core.listener.OnReconnectListener

class ConnectionIpcApiServicesImpl(
    context: Context,
    apiList: MutableSet<Api>,
    connectListener: OnConnectListener?,
    reconnectListener: OnReconnectListener?,
    disconnectedListener: OnDisconnectedListener?
) : CoreIpcApiServicesImpl(
    context = context,
    apiSet = apiList,
    connectListener = connectListener,
    reconnectListener = reconnectListener,
    disconnectedListener = disconnectedListener
), IConnectionIpcApiServices {

    override fun getRemoteAppPackageName(): String = CONNECTION_MANAGER_PACKAGE_NAME

    companion object {
        const val CONNECTION_MANAGER_PACKAGE_NAME = "com.talnemex.connection"

        /**
         * Built once in the companion, so every instance shares this single map and its one
         * WifiAssist strategy object.
         */
        val SERVICES: Map<Api, IIpcApiServiceStrategy> = mapOf(
            WifiAssist.API to WifiAssist.ServiceStrategy()
        )
    }

    override fun getServiceStrategyMap(): Map<Api, IIpcApiServiceStrategy> = SERVICES
}

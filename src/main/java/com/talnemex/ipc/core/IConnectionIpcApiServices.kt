/*
 * Collects the settings for a connection-based IPC service set and then builds it. Callers chain
 * addApi and the three listener setters on a Builder, then call build. build hands the application
 * context, the collected Api set and any listeners that were set to ConnectionIpcApiServicesImpl.
 */
package com.talnemex.ipc.core

import android.content.Context
import com.talnemex.ipc.core.listener.OnConnectListener
import com.talnemex.ipc.core.listener.OnDisconnectedListener
import com.talnemex.ipc.core.listener.OnReconnectListener

interface IConnectionIpcApiServices : IIpcApiServices {

    class Builder(
        context: Context
    ) : IIpcApiServicesBuilder<IConnectionIpcApiServices> {
        /**
         * Keeps insertion order; adding an Api equal to one already present leaves the set
         * unchanged.
         */
        private val apiList: MutableSet<Api> = LinkedHashSet()

        /**
         * Only the application context is kept, so the builder does not hold on to the caller's
         * context, which may be shorter-lived.
         */
        private val context = context.applicationContext

        /**
         * Each listener slot holds a single value: calling its setter again replaces the earlier
         * listener, and a slot that is never set stays null.
         */
        private var connectListener: OnConnectListener? = null
        private var disconnectedListener: OnDisconnectedListener? = null
        private var reconnectListener: OnReconnectListener? = null

        override fun addApi(api: Api): Builder {
            apiList.add(api)

            return this
        }

        override fun addOnConnectListener(listener: OnConnectListener): Builder {
            connectListener = listener

            return this
        }

        override fun addOnDisconnectedListener(listener: OnDisconnectedListener): Builder {
            disconnectedListener = listener

            return this
        }

        override fun addOnReconnectListener(listener: OnReconnectListener): Builder {
            reconnectListener = listener

            return this
        }

        override fun build(): IConnectionIpcApiServices {
            return ConnectionIpcApiServicesImpl(context, apiList, connectListener, reconnectListener, disconnectedListener)
        }

    }

}

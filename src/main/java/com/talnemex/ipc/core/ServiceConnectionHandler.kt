/*
 * Binds to a service through a Context and reports connect, disconnect and reconnect events for
 * the resulting binder to one OnConnectionCallback, tagged with the given Api. Each bind call
 * creates a fresh ServiceConnection and keeps it so that unbind and reconnect can release it. The
 * shared flags isReconnect and shouldBind decide which callback fires and whether a dead binding
 * is bound again. After unbind, a binding that dies is neither reported nor rebound.
 */
package com.talnemex.ipc.core

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import timber.log.Timber

/**
 * Implementation details of binding to service.
 */
class ServiceConnectionHandler(
    private var context: Context,
    private var serviceIntent: Intent,
    private val api: Api,
    private var connectionCallback: OnConnectionCallback
) {
    private val apiName: String = api.name

    private var serviceConnection: ServiceConnection? = null

    /**
     * When set, the next onServiceConnected reports onReconnected instead of onConnected.
     */
    private var isReconnect = false
    /**
     * Cleared by unbind so that a binding dying afterwards is not rebound.
     */
    private var shouldBind = false

    interface OnConnectionCallback {
        fun onConnected(binder: IBinder, api: Api)
        fun onDisconnected(api: Api)
        fun onReconnected(binder: IBinder, api: Api)
    }

    /**
     * Releases the held binding and binds anew with isReconnect set; does nothing if no connection
     * is held.
     */
    private fun reconnect() {
        serviceConnection?.let {
            isReconnect = true
            context.unbindService(it)
            serviceConnection = null
            bind()
        }
    }

    /**
     * @return true if the service exists and is able to be bound, false otherwise
     */
    fun bind(): Boolean {
        Timber.d("Service $apiName bind")

        shouldBind = true
        val connection = object : ServiceConnection {

            // Per-connection flag: once this binding has died, a later null binding on the same
            // connection does not report onDisconnected again.
            private var wasDeadBindingNotified = false

            override fun onServiceConnected(name: ComponentName, service: IBinder) {
                Timber.d("Service $apiName ${if (isReconnect) " reconnected" else " connected"}")
                if (isReconnect) connectionCallback.onReconnected(service, api)
                else connectionCallback.onConnected(service, api)
            }

            override fun onServiceDisconnected(name: ComponentName) {
                Timber.d("Service $apiName disconnected.")
                // The system may restore this binding later, and the flag makes that be reported
                // as a reconnect.
                isReconnect = true
            }

            override fun onNullBinding(name: ComponentName?) {
                if (!wasDeadBindingNotified) {
                    Timber.d("Service $apiName null binding.")
                    connectionCallback.onDisconnected(api)
                }
            }

            override fun onBindingDied(name: ComponentName?) {
                Timber.d("Service $apiName binding died. Should bind = $shouldBind")
                wasDeadBindingNotified = true
                // Reset here, but reconnect sets it again before binding, so the new connection
                // reports onReconnected.
                isReconnect = false
                if (!shouldBind) return else {
                    connectionCallback.onDisconnected(api)
                    reconnect()
                }
            }
        }
        // BIND_AUTO_CREATE creates the service if needed; the connection is stored whether or not
        // bindService succeeds.
        val result = context.bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE)
        serviceConnection = connection
        return result
    }

    fun unbind() {
        Timber.d("Service $apiName unbind")
        shouldBind = false
        serviceConnection?.let { context.unbindService(it) }
        serviceConnection = null
    }
}

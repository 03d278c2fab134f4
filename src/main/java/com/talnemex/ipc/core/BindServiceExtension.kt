/*
 * Turns binding to an Android service into a Flow of ServiceBinderState: each collection binds
 * once, emits Connected or Disconnected as the connection changes, and unbinds when collection
 * stops. Fatal binding outcomes emit Disconnected with the cause and then fail the flow with it.
 */
package com.talnemex.ipc.core

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import timber.log.Timber

fun Context.bindService(
    intent: Intent,
    flags: Int = Context.BIND_AUTO_CREATE
): Flow<ServiceBinderState<IBinder>> = callbackFlow {
    val connection = object : ServiceConnection {
        override fun onBindingDied(name: ComponentName) {
            closeSendingDisconnect(BindingDiedException())
        }

        override fun onNullBinding(name: ComponentName) {
            closeSendingDisconnect(NullBindingException())
        }

        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            trySend(ServiceBinderState.Connected(service))
        }

        override fun onServiceDisconnected(name: ComponentName) {
            // A plain disconnect keeps the flow open, and the next onServiceConnected emits
            // Connected again.
            Timber.d("Lost connection with component=$name It'll be reconnected automatically by the OS")
            trySend(ServiceBinderState.Disconnected())
        }
    }
    // A false result means no callbacks will follow, so the flow ends here instead of waiting in
    // awaitClose.
    if (!bindService(intent, connection, flags)) {
        unbindService(connection)
        closeSendingDisconnect(BoundServiceNotFoundException())
        return@callbackFlow
    }
    awaitClose { unbindService(connection) }
}

/**
 * Sending first lets collectors see the cause as a state before the close error reaches catch or
 * retry operators.
 */
private fun ProducerScope<ServiceBinderState<IBinder>>.closeSendingDisconnect(e: Throwable) {
    trySend(ServiceBinderState.Disconnected(e))
    close(e)
}

fun Context.bindService(
    componentName: ComponentName,
    flags: Int = Context.BIND_AUTO_CREATE
): Flow<ServiceBinderState<IBinder>> = bindService(Intent().apply { component = componentName }, flags)

fun <R, T> ServiceBinderState<out T>.serviceTransform(
    block: (T) -> R
): ServiceBinderState<R> = when (this) {
    is ServiceBinderState.Connected -> ServiceBinderState.Connected(block(service))
    is ServiceBinderState.Disconnected -> this
}

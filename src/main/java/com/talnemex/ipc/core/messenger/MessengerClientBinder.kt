/*
 * Turns a service binding into a StateFlow of connection states, wrapping each connected binder in
 * a Messenger that drives one lazily created channel client. Binding failures go through a retry
 * strategy. Connected states start the shared channel and are re-emitted carrying it, while
 * Disconnected states and flow completion stop it. Every bindService call and the send, receive
 * and store-forward helpers use that same channel.
 */
package com.talnemex.ipc.core.messenger

import android.content.ComponentName
import android.content.Context
import android.os.Messenger
import com.talnemex.ipc.core.BoundServiceDisconnectedException
import com.talnemex.ipc.core.BoundServiceNotFoundException
import com.talnemex.ipc.core.bindService
import com.talnemex.ipc.core.ServiceBinderState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.stateIn
import timber.log.Timber
import kotlin.math.min

class MessengerClientBinder(private val context: Context) {
    internal val messengerChannel by lazy { MessengerChannelClient() }

    // Retries only on lost or missing services, waiting up to 30 seconds between attempts
    private suspend fun defaultRetryStrategy(cause: Throwable, attempt: Long): Boolean = when (cause) {
        is BoundServiceDisconnectedException, is BoundServiceNotFoundException -> {
            // Attempt counts from zero, so the wait grows by one second per attempt: 0 ms, 1000
            // ms, 2000 ms, and so on, then stays at 30000 ms from attempt 30 onward.
            val delayMs = min(attempt, 30L) * 1000
            Timber.i("Retrying connection in $delayMs, cause=$cause attempt=$attempt")
            delay(delayMs)
            true
        }
        else -> false
    }

    fun bindService(
        scope: CoroutineScope,
        componentName: ComponentName,
        flags: Int = Context.BIND_AUTO_CREATE,
        retryStrategy: suspend (Throwable, Long) -> Boolean = ::defaultRetryStrategy,
    ): StateFlow<ServiceBinderState<MessengerChannelClient>> {
        // Set only after the channel is started, so a Disconnected state that arrives before any
        // connection has nothing to stop.
        var messengerProxy: MessengerChannel? = null

        return context.bindService(componentName, flags)
            .retryWhen { cause, attempt -> retryStrategy(cause, attempt) }
            .map { binderState ->
                when (binderState) {
                    is ServiceBinderState.Connected -> {
                        messengerChannel.start(Messenger(binderState.service))
                        messengerProxy = messengerChannel
                        ServiceBinderState.Connected(messengerChannel)
                    }

                    is ServiceBinderState.Disconnected -> {
                        // We have lost existing connection, stop it
                        messengerProxy?.stop()
                        messengerProxy = null
                        binderState
                    }
                }
            }.onCompletion {
                // Runs when the binding flow ends, fails past the retry strategy, or is cancelled
                // after its last subscriber leaves.
                messengerProxy?.stop()
                messengerProxy = null
            }.stateIn(scope, SharingStarted.WhileSubscribed(), ServiceBinderState.Disconnected())
    }

    suspend fun destroy() {
        // The channel is lazy, so this creates it first if it was never used.
        messengerChannel.destroy()
    }

    fun receiveChannel(): ReceiveChannel<ChannelMessage> = messengerChannel.receiveChannel()
    fun sendChannel(): SendChannel<ChannelMessage> = messengerChannel.sendChannel()

    fun sendStoreForwardMessage(message: ChannelMessage): Job =
        messengerChannel.sendStoreForwardMessage(message)
}

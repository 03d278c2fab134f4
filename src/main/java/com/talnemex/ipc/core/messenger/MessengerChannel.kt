/*
 * Connects an Android Messenger to coroutine channels. Incoming Messages reach
 * IncomeMessageHandler and are passed into the receive channel. Outgoing ChannelMessages go either
 * through the send channel or through the store-forward queue. After onHandshakeCompleted supplies
 * the remote Messenger, two jobs in a connection scope drain the queue and the channel into it.
 * stop cancels those jobs, while destroy also cancels both channels and the receiving scope.
 */
package com.talnemex.ipc.core.messenger

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.os.RemoteException

import androidx.annotation.CallSuper

import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue

import kotlin.coroutines.resume

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import timber.log.Timber

/**
 * Base class for [Messenger]-based channel implementations
 */
abstract class MessengerChannel {

    protected companion object {
        @JvmStatic
        fun sendMessage(messenger: Messenger, type: Int, replyTo: Handler): Result<Unit> {
            val msg = Message.obtain()
            msg.what = type
            // Wraps the handler in a Messenger so the remote side can reply to it.
            msg.replyTo = Messenger(replyTo)
            return sendMessage(messenger, msg)
        }

        @JvmStatic
        fun sendMessage(messenger: Messenger, type: Int): Result<Unit> {
            return sendMessage(messenger, Message.obtain(null, type))
        }

        @JvmStatic
        private fun sendMessage(messenger: Messenger, message: Message): Result<Unit> {
            // runCatching turns send failures, such as a RemoteException when the remote process
            // is gone, into a failed Result that is logged rather than thrown.
            return runCatching { messenger.send(message) }
                .onFailure { Timber.e(it, "Error sending message over IPC") }
        }

        @JvmStatic
        private fun sendMessage(messenger: Messenger, channelMessage: ChannelMessage): Result<Unit> {
            val message = Message.obtain()
            message.what = channelMessage.type
            message.data = channelMessage.bundle
            return sendMessage(messenger, message)
        }
    }

    // scope for sending messages - cancelled in [stop]
    private var connectionScope: CoroutineScope? = null

    // job sending the messages from send channel
    private var senderJob: Job? = null

    // job sending the messages from store-forward queue
    private var senderQueueJob: Job? = null

    // messages to send over the messenger
    private val sendChannel = Channel<ChannelMessage>(1024, BufferOverflow.DROP_OLDEST)

    // received message from this channel
    private val receiveChannel = Channel<ChannelMessage>(1024, BufferOverflow.DROP_OLDEST)

    // scope for receiving messages, cancelled in [destroy]
    private var lifecycleScope = CoroutineScope(Dispatchers.Default)

    // store-forward messages waiting for the connection to be established
    private val storeForwardQueue: Queue<StoreForwardChannelMessage> = ConcurrentLinkedQueue()

    /**
     * The queue job waits on this while the queue is empty, and sendStoreForwardMessage notifies
     * it when the queue goes from empty to non-empty.
     */
    private val lock = Signal()

    /**
     * Serializes onHandshakeCompleted and stop, so restarting the sender jobs cannot interleave
     * with cancelling their scope.
     */
    private val mutex = Mutex()

    inner class IncomeMessageHandler(looper: Looper = Looper.getMainLooper()) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            // The copy is needed because the handler's Message is recycled after handleMessage
            // returns, but the coroutine reads it later.
            val message = Message()
            message.copyFrom(msg)
            lifecycleScope.launch { handleIncomeMessage(message) }
        }
    }

    @CallSuper
    open suspend fun handleIncomeMessage(msg: Message) {
        // With DROP_OLDEST a full channel discards its oldest element instead of blocking, so this
        // fails only once the channel is closed or cancelled, as after destroy.
        if (receiveChannel.trySendBlocking(ChannelMessage(msg.what, msg.data)).isFailure) {
            Timber.w("Failed to send message to received channel, channel probably closed")
        }
    }

    private fun processStoreForwardQueued(scope: CoroutineScope, messenger: Messenger): Job {
        return scope.launch {
            while (isActive) {
                if (storeForwardQueue.isEmpty()) {
                    lock.doWait()
                    continue
                }

                // peek instead of poll leaves a message that failed to send at the head of the
                // queue for a later attempt.
                val message = storeForwardQueue.peek()
                val result = sendMessage(messenger, message.channelMessage)
                if (result.isSuccess) {
                    storeForwardQueue.poll()
                    // Resumes the coroutine suspended in sendStoreForwardMessage, so that call's
                    // Job completes only after delivery.
                    message.response.resume(Unit)
                }
                result.exceptionOrNull()?.run {
                    // A RemoteException ends the job and keeps the head message queued, while
                    // other failures are logged and the loop tries the same message again.
                    if (this is RemoteException) return@launch
                    else Timber.e(this)
                }
            }
        }
    }

    private fun startCollectingSendChannel(scope: CoroutineScope, messenger: Messenger): Job {
        return scope.launch {
            for (message in sendChannel) {
                // A RemoteException ends the collector, while other errors are logged and
                // collection moves on to the next message.
                sendMessage(messenger, message).onFailure { exception ->
                    if (exception is RemoteException) return@launch
                    else Timber.e(exception)
                }
            }
        }
    }

    suspend fun destroy() {
        Timber.d("Closing send and receive channels")
        if (connectionScope?.isActive == true) {
            stop()
        }
        sendChannel.cancel()
        receiveChannel.cancel()
        lifecycleScope.cancel()
    }

    suspend fun onHandshakeCompleted(messenger: Messenger) {
        mutex.withLock {
            // An existing scope is reused, so a new handshake without stop just restarts the jobs.
            // After stop the scope is null and a fresh IO scope is created.
            val scope = connectionScope ?: CoroutineScope(Dispatchers.IO).apply { connectionScope = this }
            //storeforward queued should start first
            senderQueueJob?.cancelAndJoin()
            senderQueueJob = processStoreForwardQueued(scope, messenger)
            senderJob?.cancelAndJoin()
            senderJob = startCollectingSendChannel(scope, messenger)
        }
    }

    fun receiveChannel(): ReceiveChannel<ChannelMessage> = receiveChannel

    fun sendChannel(): SendChannel<ChannelMessage> = sendChannel


    fun sendStoreForwardMessage(message: ChannelMessage): Job {
        return lifecycleScope.launch {
            // The continuation is stored alongside the message, keeping this coroutine suspended
            // until the queue job resumes it.
            suspendCancellableCoroutine<Unit> {
                val isEmpty = storeForwardQueue.isEmpty()
                storeForwardQueue.add(StoreForwardChannelMessage(message, it))
                // Notifying only on the empty-to-non-empty change works because the queue job
                // waits only after finding the queue empty.
                if (isEmpty) lock.doNotify()
            }
        }
    }

    /**
     * Stops all in-progress message sending by cancelling the connection scope.
     */
    suspend fun stop() {
        mutex.withLock {
            Timber.d("Cancelling connection scope")
            // Cancelling the scope ends both sender jobs. Anything still in the send channel or
            // the queue stays there for the next handshake.
            connectionScope?.cancel()
            connectionScope = null
        }
    }
}

/*
 * Gives callers a connected IPC service adapter to run suspending work against, connecting only
 * when it is not already connected. withConnection and withTempConnection both go through perform,
 * which switches to the proxy's dispatcher, gets the adapter through connect and runs the caller's
 * block. Only withTempConnection disconnects afterward. connect guards the adapter's connect with
 * one shared mutex, and an observer added at construction disconnects the adapter when the
 * lifecycle owner is destroyed.
 */
package com.talnemex.ipc.core.binding

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

/**
 * The default dispatcher wraps a scheduled pool with one thread, so every perform block starts on
 * that same thread unless a caller passes another dispatcher.
 */
class IpcCommunicationProxy<T> @JvmOverloads constructor(
    private val ipcServiceAdapter: IpcServiceAdapter<T>,
    lifecycleOwner: LifecycleOwner,
    private val singleThreadContext: CoroutineDispatcher = Executors.unconfigurableExecutorService(
        Executors.newScheduledThreadPool(1) { r -> Thread(r) }
    ).asCoroutineDispatcher()
) {
    init {
        lifecycleOwner.lifecycle.addObserver(LifecycleObserverImpl(ipcServiceAdapter))
    }

    private val mutex = Mutex()

    private suspend fun <P> perform(
        block: suspend (ipcServiceAdapter: IpcServiceAdapter<T>) -> P,
        closeBlock: (suspend (ipcServiceAdapter: IpcServiceAdapter<T>) -> Unit)? = null
    ): P {
        return coroutineScope {
            withContext(singleThreadContext) {
                val instance = connect()
                // closeBlock runs even if block throws or is cancelled.
                try {
                    block.invoke(instance)
                } finally {
                    // If closeBlock throws, its exception replaces any exception thrown by block.
                    closeBlock?.let { withContext(NonCancellable) { it.invoke(instance) } }
                }
            }
        }
    }

    suspend fun connect(): IpcServiceAdapter<T> {
        if (!ipcServiceAdapter.isConnected) {
            // The outer check skips the lock once connected. The inner check keeps a caller that
            // waited on the lock from connecting a second time.
            mutex.withLock {
                if (!ipcServiceAdapter.isConnected) {
                    ipcServiceAdapter.connect()
                }
            }
        }
        return ipcServiceAdapter
    }

    suspend fun <P> withConnection(block: suspend (ipcServiceAdapter: IpcServiceAdapter<T>) -> P): P {
        return perform(block)
    }

    suspend fun <P> withTempConnection(block: suspend (ipcServiceAdapter: IpcServiceAdapter<T>) -> P): P {
        return perform(block, closeBlock = { it.disconnect() })
    }

    class LifecycleObserverImpl(private val ipcServiceAdapter: IpcServiceAdapter<*>) : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            // onDestroy cannot suspend, so the suspending disconnect is launched on the main
            // dispatcher, which starts it at once when already on the main thread.
            CoroutineScope(Dispatchers.Main.immediate).launch {
                if (ipcServiceAdapter.isConnected) {
                    ipcServiceAdapter.disconnect()
                }
            }
        }
    }
}

suspend inline fun <T> suspendCoroutineWithTimeout(
    timeout: Long = TimeUnit.SECONDS.toMillis(5),
    crossinline block: (CancellableContinuation<T>) -> Unit
): T {
    // Throws a timeout cancellation if block has not resumed the continuation within timeout,
    // which defaults to 5000 ms.
    return withTimeout(timeout) {
        suspendCancellableCoroutine<T> {
            block.invoke(it)
        }
    }
}

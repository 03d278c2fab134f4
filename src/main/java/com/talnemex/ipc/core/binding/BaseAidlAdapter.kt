/*
 * Adapts a BaseAidl service to suspending connect and disconnect calls. connect installs a connect
 * listener, launches the service and suspends until the listener fires. It fails after the
 * timeout, five seconds by default. disconnect and isConnected delegate to the service.
 */
package com.talnemex.ipc.core.binding

import com.talnemex.ipc.core.BaseAidl
import com.talnemex.ipc.core.listener.OnConnectListener
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import timber.log.Timber

class BaseAidlAdapter<T : BaseAidl>(
    override val service: T,
    private val timeout: Long = TimeUnit.SECONDS.toMillis(5)
) : IpcServiceAdapter<T> {

    override suspend fun connect() {
        withTimeout(timeout) {
            suspendCancellableCoroutine<Unit> { cont ->
                service.setOnConnectListener(object : OnConnectListener {
                    override fun onConnect() {
                        cont.resume(Unit)
                        // The listener is cleared after resuming so that it fires only once.
                        service.setOnConnectListener(null)
                    }
                })
                if (service.launch()) {
                    // wait for the connection callback
                } else {
                    // A failed launch cancels the wait with ServiceBindException, which also runs
                    // the cancellation handler below.
                    cont.cancel(ServiceBindException())
                }
                // Runs on timeout or cancellation: destroys the service and drops the listener.
                cont.invokeOnCancellation {
                    Timber.e(it, "invokeOnCancellation $service")
                    service.destroy()
                    service.setOnConnectListener(null)
                }
            }
        }
    }

    override suspend fun disconnect() {
        service.destroy()
    }

    override val isConnected: Boolean get() = service.isConnected
}

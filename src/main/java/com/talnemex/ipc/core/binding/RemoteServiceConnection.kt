/*
 * Runs one suspend call against a bound service, feeding each binder state to transform as a
 * Result so that disconnects reach the caller as failures.
 */
package com.talnemex.ipc.core.binding

import android.os.IInterface
import com.talnemex.ipc.core.CoreService
import com.talnemex.ipc.core.ServiceBinderState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class RemoteServiceConnection<Methods : AidlMethods, ServiceInterface : IInterface> constructor(
        private val service: CoreService<ServiceInterface>,
        // turns the result of the binding into the methods handed to the caller
        internal val transform: (Result<ServiceInterface>) -> Methods,
) : Connection<Methods> {
    override suspend fun <R> withConnection(call: suspend (Methods) -> R): R {
        // Only the first emitted state is used, because first() stops collection, so call runs
        // once; a Disconnected state without an exception becomes a generic failure.
        return service.getInterface().map {
            runCatching {
                when (it) {
                    is ServiceBinderState.Connected -> it.service
                    is ServiceBinderState.Disconnected -> throw it.exception ?: Exception("Unexpected service disconnect")
                }
            }
        }
                .map { call(transform(it)) }
                .first()
    }
}

/*
 * Exposes critical vehicle events from a remote bound service as a shared flow of results. The
 * service's binder states are narrowed to connected ones, and each new connection cancels
 * collection for the previous one before starting a subscription. That subscription is built from
 * Methods, which wraps the service's subscribe, unsubscribe and version calls in Result, and from
 * CriticalEventsWrapper, which turns a callback into a listener stub.
 */
package com.talnemex.vehicledatasdk

import android.content.Context
import com.talnemex.ipc.core.CoreService
import com.talnemex.ipc.core.ServiceBinderState
import com.talnemex.ipc.core.binding.AidlSubscriptionMethods
import com.talnemex.ipc.core.binding.ListenerWrapper
import com.talnemex.ipc.core.binding.SubscriptionFlow
import com.talnemex.vehicledatasdk.data.engine.event.CriticalEvent
import com.talnemex.vehicledatasdk.listener.ICriticalEventListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest

internal class VehicleDataCESConnection(
    private val externalScope: CoroutineScope,
    context: Context
) : CriticalEventSubscriptionClient.Connection {

    /**
     * Called for every connection with that connection's Methods and a fresh wrapper; the flow it
     * returns is what collectors receive.
     */
    val subscription = SubscriptionFlow()

    private val service = CoreService(
        context,
        "com.talnemex.connection",
        "com.talnemex.connection.vehicle.application.service.remote.CriticalEventsService",
        ICriticalEvents.Stub::asInterface
    )

    /**
     * Each call builds a separate shared flow with its own upstream collection.
     */
    override fun criticalEvents(): SharedFlow<Result<CriticalEvent>> {
        return service.getInterface()
            .filterIsInstance<ServiceBinderState.Connected<ICriticalEvents>>()
            // Stop collecting the previous inner flow and start collecting a new one whenever a new connected state is emitted
            .transformLatest { status ->
                emitAll(
                    subscription(
                        Methods(status.service),
                        CriticalEventsWrapper()
                    )
                )
            }
            .catch { emit(Result.failure(it)) }
            .shareIn(
                externalScope,
                SharingStarted.WhileSubscribed()
            )
    }

    class Methods(
        private val serviceInterface: ICriticalEvents
    ) : AidlSubscriptionMethods<ICriticalEventListener> {

        override fun getRemoteServiceApiVersion() = runCatching(serviceInterface::getServiceApiVersion)

        override fun unsubscribe(token: String) = runCatching { serviceInterface.unsubscribe(token) }

        /**
         * A null token from the service is turned into a failed Result rather than a success.
         */
        override fun subscribe(listener: ICriticalEventListener) = runCatching {
            serviceInterface.subscribe(listener)
                ?: throw IllegalArgumentException("Subscribe failed")
        }
    }

    class CriticalEventsWrapper : ListenerWrapper<ICriticalEventListener, CriticalEvent> {
        override fun invoke(callback: (data: CriticalEvent) -> Unit) = object : ICriticalEventListener.Stub() {
            override fun onCriticalEventOccurred(data: CriticalEvent?) {
                // Null events from the service are dropped without calling the callback.
                callback(data ?: return)
            }
        }
    }
}

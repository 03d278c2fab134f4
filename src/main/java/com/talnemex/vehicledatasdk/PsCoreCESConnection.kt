/*
 * Turns critical engine events from a remote bound service into a shared Kotlin flow of results.
 * Connection states from CoreService are narrowed to connected ones, and each connected binder is
 * passed to the subscription, with Methods wrapping the remote interface and CriticalEventsWrapper
 * wrapping the callback. Converted events or errors are then multicast to collectors through
 * shareIn on the external scope.
 */
package com.talnemex.vehicledatasdk

import android.content.Context
import com.talnemex.ipc.core.CoreService
import com.talnemex.ipc.core.ServiceBinderState
import com.talnemex.ipc.core.binding.AidlSubscriptionMethods
import com.talnemex.ipc.core.binding.ListenerWrapper
import com.talnemex.ipc.core.binding.Subscription
import com.talnemex.ipc.core.binding.SubscriptionFlow
import com.talnemex.pscoresdk.ICriticalEventSubscription
import com.talnemex.pscoresdk.data.engine.event.CriticalEvent as PsCriticalEvent
import com.talnemex.pscoresdk.listener.ICriticalEventListener
import com.talnemex.vehicledatasdk.data.engine.event.CriticalEvent
import com.talnemex.vehicledatasdk.util.toVehicleSdk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.shareIn

internal class PsCoreCESConnection(
    private val externalScope: CoroutineScope,
    context: Context
) : CriticalEventSubscriptionClient.Connection {

    /**
     * The lambda turns the raw binder into a typed proxy with asInterface.
     */
    private val service = CoreService<ICriticalEventSubscription>(
        context,
        "com.talnemex.pscore",
        "com.talnemex.pscore.service.enginedata.remote.CriticalEventSubscriptionService"
    ) { ICriticalEventSubscription.Stub.asInterface(it) }

    internal val subscription: Subscription = SubscriptionFlow()

    class CriticalEventsWrapper :
        ListenerWrapper<ICriticalEventListener, CriticalEvent> {
        override fun invoke(callback: (CriticalEvent) -> Unit) =
            object : ICriticalEventListener.Stub() {
                override fun onCriticalEventOccurred(data: PsCriticalEvent?) {
                    // Null events are dropped; others are converted with toVehicleSdk before the
                    // callback runs.
                    data?.let { callback(it.toVehicleSdk()) }
                }
            }
    }

    class Methods(
        private val serviceInterface: ICriticalEventSubscription
    ) : AidlSubscriptionMethods<ICriticalEventListener> {

        override fun subscribe(listener: ICriticalEventListener): Result<String> = runCatching {
            // A null token becomes a failed Result with "Subscribe failed", and exceptions from
            // the remote call are caught the same way by runCatching.
            requireNotNull(serviceInterface.subscribe(listener)) { "Subscribe failed" }
        }

        override fun unsubscribe(token: String): Result<Unit> = runCatching {
            serviceInterface.unsubscribe(token)
        }

        override fun getRemoteServiceApiVersion() = runCatching { serviceInterface.getServiceApiVersion() }
    }

    /**
     * WhileSubscribed runs the upstream only while a collector exists, and replay 0 means late
     * collectors get no earlier events.
     */
    override fun criticalEvents(): SharedFlow<Result<CriticalEvent>> =
        service.getInterface()
            .filterIsInstance<ServiceBinderState.Connected<ICriticalEventSubscription>>()
            .flatMapLatest {
                // When a newer Connected state arrives, flatMapLatest cancels the previous inner
                // flow, so only the latest binder feeds events.
                subscription(Methods(it.service), CriticalEventsWrapper())
            }
            // Upstream errors reach collectors as failed results
            .catch { emit(Result.failure(it)) }
            .shareIn(externalScope, SharingStarted.WhileSubscribed(), 0)
}

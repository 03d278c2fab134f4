/*
 * Exposes performance events from a remote bound service as a flow of Result values. CoreService
 * binds the service and reports its binder state. Each connected state hands the shared
 * Subscription helper two objects: Methods, which wraps the raw subscribe, unsubscribe and version
 * calls in runCatching, and PerformanceEventsWrapper, which builds a listener stub that parses
 * incoming JSON into PerformanceEventData. An exception anywhere in the chain is emitted as one
 * failure result, after which the flow completes.
 */
package com.talnemex.vehicledatasdk

import android.content.Context
import com.google.gson.Gson
import com.talnemex.ipc.core.CoreService
import com.talnemex.ipc.core.ServiceBinderState
import com.talnemex.ipc.core.binding.AidlSubscriptionMethods
import com.talnemex.ipc.core.binding.ListenerWrapper
import com.talnemex.ipc.core.binding.Subscription
import com.talnemex.ipc.core.binding.SubscriptionFlow
import com.talnemex.pscoresdk.IPerformanceEventSubscription
import com.talnemex.pscoresdk.listener.IPerformanceEventListener
import com.talnemex.vehicledatasdk.data.engine.performance.PerformanceEventData
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest

/**
 * PS Performance Event Subscription AIDL connection to PS Core application.
 */
internal class PsCorePESConnection(context: Context) :
    PerformanceEventSubscriptionClient.Connection {

    private val subscription: Subscription = SubscriptionFlow()
    private val service = CoreService(
        context,
        "com.talnemex.pscore",
        "com.talnemex.pscore.service.performance.remote.PerformanceEventSubscriptionService"
    ) { IPerformanceEventSubscription.Stub.asInterface(it) }

    /**
     * Lazy, so the flow chain is built once, on first access, and that one instance is returned to
     * every caller.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override val performanceEventDataFlow: Flow<Result<PerformanceEventData>> by lazy {
        service.getInterface()
            .filterIsInstance<ServiceBinderState.Connected<IPerformanceEventSubscription>>()
            .flatMapLatest { service -> subscription(Methods(service.service), PerformanceEventsWrapper()) }
            .catch { emit(Result.failure(it)) }
    }

    /**
     * Raw methods provided by PS Core
     */
    class Methods(private val serviceInterface: IPerformanceEventSubscription) :
        AidlSubscriptionMethods<IPerformanceEventListener> {

        override fun getRemoteServiceApiVersion() =
            runCatching { serviceInterface.serviceApiVersion }

        override fun unsubscribe(token: String) =
            runCatching { serviceInterface.unsubscribe(token) }

        override fun subscribe(listener: IPerformanceEventListener) =
            runCatching { requireNotNull(serviceInterface.subscribe(listener)) { "Subscribe failed" } }
    }

    /**
     * Connection between IPerformanceEventListener and PerformanceEventData
     */
    class PerformanceEventsWrapper :
        ListenerWrapper<IPerformanceEventListener, PerformanceEventData> {
        override fun invoke(callback: (PerformanceEventData) -> Unit): IPerformanceEventListener =
            object : IPerformanceEventListener.Stub() {
                override fun onPerformanceEventReceived(performanceEventDataString: String?) {
                    // A null payload is dropped, so the callback runs only for non-null strings.
                    if (performanceEventDataString != null) {
                        Gson().fromJson(
                            performanceEventDataString,
                            PerformanceEventData::class.java
                        ).let {
                            callback(it)
                        }
                    }
                }
            }
    }

}

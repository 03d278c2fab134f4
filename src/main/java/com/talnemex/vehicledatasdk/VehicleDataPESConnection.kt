/*
 * Exposes performance events from a remote bound service as a Flow of Result values. Binder
 * connection states are narrowed to connected ones, and each connection starts a subscription
 * built from Methods, which makes the AIDL calls, and PerformanceEventsWrapper, which turns JSON
 * callbacks into PerformanceEventData. Any upstream exception ends the flow with one failure
 * Result.
 */
package com.talnemex.vehicledatasdk

import android.annotation.SuppressLint
import android.content.Context
import com.google.gson.Gson
import com.talnemex.ipc.core.CoreService
import com.talnemex.ipc.core.ServiceBinderState
import com.talnemex.ipc.core.binding.AidlSubscriptionMethods
import com.talnemex.ipc.core.binding.ListenerWrapper
import com.talnemex.ipc.core.binding.Subscription
import com.talnemex.ipc.core.binding.SubscriptionFlow
import com.talnemex.vehicledatasdk.data.engine.performance.PerformanceEventData
import com.talnemex.vehicledatasdk.listener.IPerformanceEventListener
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest

/**
 * 服务端为 com.talnemex.connection 底层服务
 */
internal class VehicleDataPESConnection(context: Context) : PerformanceEventSubscriptionClient.Connection {
    /**
     * The service is located by package name and service class name, and the lambda converts the
     * raw binder into the IPerformanceEvent proxy.
     */
    private val service = CoreService(
        context,
        "com.talnemex.connection",
        "com.talnemex.connection.vehicle.application.service.remote.PerformanceEventService",
        { IPerformanceEvent.Stub.asInterface(it) }
    )

    private val subscription: Subscription = SubscriptionFlow()

    @get:SuppressLint("RestrictedApi")
    override val performanceEventDataFlow: Flow<Result<PerformanceEventData>> by lazy {
        // Built once on first access; flatMapLatest cancels the subscription of an earlier
        // connection when a newer Connected state arrives, so only the latest binder feeds
        // collectors.
        service.getInterface()
            .filterIsInstance<ServiceBinderState.Connected<IPerformanceEvent>>()
            .flatMapLatest { connected ->
                subscription.invoke(Methods(connected.service), PerformanceEventsWrapper())
            }
            .catch { emit(Result.failure(it)) }
    }

    /**
     * Each call wraps remote exceptions in a Result through runCatching instead of throwing.
     */
    class Methods(private val serviceInterface: IPerformanceEvent) :
        AidlSubscriptionMethods<IPerformanceEventListener> {
        override fun getRemoteServiceApiVersion(): Result<Any> = runCatching {
            serviceInterface.serviceApiVersion
        }

        override fun unsubscribe(token: String): Result<Unit> = runCatching {
            serviceInterface.unsubscribe(token)
        }

        override fun subscribe(listener: IPerformanceEventListener): Result<String> = runCatching {
            // A null token from the service becomes a failure Result.
            serviceInterface.subscribe(listener) ?: throw IllegalArgumentException("Subscribe failed")
        }
    }

    class PerformanceEventsWrapper : ListenerWrapper<IPerformanceEventListener, PerformanceEventData> {
        override fun invoke(
            callback: (PerformanceEventData) -> Unit,
        ): IPerformanceEventListener = object : IPerformanceEventListener.Stub() {
            // Null payloads are skipped; each non-null string is parsed with a fresh Gson instance
            // before reaching the callback.
            override fun onPerformanceEventReceived(listObjectJson: String?) {
                listObjectJson?.also { objectJson ->
                    callback(Gson().fromJson(objectJson, PerformanceEventData::class.java))
                }
            }
        }
    }
}

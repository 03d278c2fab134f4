/*
 * Streams engine event data from a remote bound service to local collectors. The CoreService
 * exposes binder states; only Connected states pass through, and each one starts a subscription
 * built from Methods (the binder calls) and EngineEventsWrapper (the listener factory).
 * transformLatest cancels the previous subscription's collection when a newer Connected state
 * arrives. Upstream errors become Result.failure values, and the result is shared in
 * externalScope.
 */
package com.talnemex.vehicledatasdk

import android.content.Context

import com.talnemex.ipc.core.CoreService
import com.talnemex.ipc.core.ServiceBinderState
import com.talnemex.ipc.core.binding.AidlSubscriptionMethods
import com.talnemex.ipc.core.binding.ListenerWrapper
import com.talnemex.ipc.core.binding.Subscription
import com.talnemex.ipc.core.binding.SubscriptionFlow
import com.talnemex.vehicledatasdk.vehicle.IEngineData
import com.talnemex.vehicledatasdk.vehicle.data.EngineEventData
import com.talnemex.vehicledatasdk.vehicle.data.EngineEventDataProtobufParcel
import com.talnemex.vehicledatasdk.vehicle.listener.IEngineEventDataProtobufParcelListener

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest

internal class VehicleDataEEDSConnection(
    private val externalScope: CoroutineScope,
    context: Context,
) : EngineDataSubscriptionClient.Connection {
    /**
     * Each binder delivered for this package and service class is turned into an IEngineData proxy
     * through Stub.asInterface.
     */
    private val service = CoreService(
        context,
        "com.talnemex.connection",
        "com.talnemex.connection.vehicle.application.service.remote.EngineDataService",
        { IEngineData.Stub.asInterface(it) }
    )

    class Methods(
        private val serviceInterface: IEngineData
    ) : AidlSubscriptionMethods<IEngineEventDataProtobufParcelListener> {
        /**
         * AIDL binder call.
         */
        override fun getRemoteServiceApiVersion() =
            runCatching { serviceInterface.serviceApiVersion }

        /**
         * AIDL binder call.
         */
        override fun subscribe(listener: IEngineEventDataProtobufParcelListener) = runCatching {
            // A null token from the service is made into an exception, so runCatching turns it
            // into a failed Result instead of a success holding null.
            serviceInterface.subscribeEngineData(listener) ?: throw IllegalArgumentException("Subscribe failed")
        }

        override fun unsubscribe(token: String) = runCatching {
            serviceInterface.unsubscribeEngineData(token)
        }
    }

    /**
     * Subscription used to implement the EngineDataSubscriptionClient.Connection.
     */
    val subscription: Subscription = SubscriptionFlow()

    /**
     * Built lazily on first access. WhileSubscribed keeps the upstream binding and subscription
     * active only while at least one collector is present.
     */
    override val engineDataFlow by lazy {
        service.getInterface()
            .filterIsInstance<ServiceBinderState.Connected<IEngineData>>()
            .transformLatest { state ->
                emitAll(subscription(Methods(state.service), EngineEventsWrapper()))
            }
            .catch { emit(Result.failure(it)) }
            .shareIn(externalScope, SharingStarted.WhileSubscribed())
    }

    /**
     * Wraps engine data callbacks into AIDL listeners for the subscription.
     */
    class EngineEventsWrapper : ListenerWrapper<IEngineEventDataProtobufParcelListener, EngineEventData> {
        override fun invoke(callback: (EngineEventData) -> Unit): IEngineEventDataProtobufParcelListener =
            object : IEngineEventDataProtobufParcelListener.Stub() {
                override fun onEngineEventDataChanged(data: EngineEventDataProtobufParcel?) {
                    // Null parcels, or parcels without engineEventData, are dropped without
                    // invoking the callback.
                    data?.engineEventData?.let(callback)
                }
            }
    }
}

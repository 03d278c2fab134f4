/*
 * Exposes engine events from a remote service, reached through Android service binding, as a
 * shared flow of results. CoreService binds the given package and component and turns the binder
 * into the subscription interface. Each Connected binder state starts a subscription built from
 * Methods and EngineEventsWrapper. Methods makes the remote calls and returns them as Result
 * values. EngineEventsWrapper converts incoming parcels into EngineEventData.
 */
package com.talnemex.vehicledatasdk

import android.content.Context

import com.talnemex.ipc.core.CoreService
import com.talnemex.ipc.core.ServiceBinderState
import com.talnemex.ipc.core.binding.AidlSubscriptionMethods
import com.talnemex.ipc.core.binding.ListenerWrapper
import com.talnemex.ipc.core.binding.Subscription
import com.talnemex.ipc.core.binding.SubscriptionFlow
import com.talnemex.pscoresdk.vehicle.IEngineEventDataProtobufParcelSubscription
import com.talnemex.pscoresdk.vehicle.data.EngineEventDataProtobufParcel
import com.talnemex.pscoresdk.vehicle.listener.IEngineEventDataProtobufParcelListener
import com.talnemex.vehicledatasdk.util.toVehicleSdk
import com.talnemex.vehicledatasdk.vehicle.data.EngineEventData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest

internal class PsCoreEEDSConnection(
    private val externalScope: CoroutineScope,
    context: Context,
) : EngineDataSubscriptionClient.Connection {

    internal val subscription: Subscription = SubscriptionFlow()

    private val service = CoreService<IEngineEventDataProtobufParcelSubscription>(
        context,
        "com.talnemex.pscore",
        "com.talnemex.pscore.service.vehicle.remote.EngineEventDataSubscriptionService"
    ) { IEngineEventDataProtobufParcelSubscription.Stub.asInterface(it) }

    /**
     * Lazy, so the binding flow is built only on first access. WhileSubscribed stops the upstream
     * when the last collector leaves.
     */
    override val engineDataFlow: SharedFlow<Result<EngineEventData>> by lazy {
        // transformLatest cancels the previous subscription when a new Connected state arrives,
        // such as after a rebind. catch emits an upstream exception as one failure value, and then
        // the flow ends.
        service.getInterface()
            .filterIsInstance<ServiceBinderState.Connected<IEngineEventDataProtobufParcelSubscription>>()
            .transformLatest { connected ->
                emitAll(subscription(Methods(connected.service), EngineEventsWrapper()))
            }
            .catch { emit(Result.failure(it)) }
            .shareIn(externalScope, SharingStarted.WhileSubscribed())
    }

    class Methods(
        private val serviceInterface: IEngineEventDataProtobufParcelSubscription
    ) : AidlSubscriptionMethods<IEngineEventDataProtobufParcelListener> {

        override fun getRemoteServiceApiVersion() =
            runCatching { serviceInterface.serviceApiVersion }

        override fun unsubscribe(token: String) = runCatching { serviceInterface.unsubscribe(token) }

        override fun subscribe(listener: IEngineEventDataProtobufParcelListener) =
            runCatching {
                // A null token from the service throws inside runCatching, so it comes back as a
                // failure Result.
                requireNotNull(serviceInterface.subscribe(listener)) {
                    "Subscribe failed"
                }
            }
    }

    class EngineEventsWrapper : ListenerWrapper<IEngineEventDataProtobufParcelListener, EngineEventData> {

        override fun invoke(callback: (EngineEventData) -> Unit) =
            object : IEngineEventDataProtobufParcelListener.Stub() {
                override fun onEngineEventDataChanged(data: EngineEventDataProtobufParcel?) {
                    // Null parcels, or parcels without engine event data, are dropped without
                    // calling the callback.
                    data?.engineEventData?.let {
                        callback(it.toVehicleSdk())
                    }
                }
            }
    }
}

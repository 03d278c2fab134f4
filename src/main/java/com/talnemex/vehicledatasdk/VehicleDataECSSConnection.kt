package com.talnemex.vehicledatasdk

import android.content.Context

import com.talnemex.ipc.core.CoreService
import com.talnemex.ipc.core.ServiceBinderState
import com.talnemex.ipc.core.binding.AidlSubscriptionMethods
import com.talnemex.ipc.core.binding.ListenerWrapper
import com.talnemex.ipc.core.binding.Subscription
import com.talnemex.ipc.core.binding.SubscriptionFlow
import com.talnemex.vehicledatasdk.data.ConnectionState
import com.talnemex.vehicledatasdk.listener.IEngineConnectionStateListener
import com.talnemex.vehicledatasdk.vehicle.IEngineData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest

/**
 * Binds to `EngineDataService` (`IEngineData`) and exposes engine
 * connection state as a hot [connectionState] flow shared on [externalScope].
 *
 * Sequence:
 * 1. [CoreService] binds to `IEngineData` and delivers [ServiceBinderState].
 * 2. On [ServiceBinderState.Connected], the inner flow registers an [IEngineConnectionStateListener]
 *    via `IEngineData.subscribeEngineConnection` (see [Methods]).
 * 3. [Methods] call `subscribeEngineConnection` / `unsubscribeEngineConnection`.
 *
 * [catch] forwards core-service or subscription errors as [Result.failure]. [shareIn] makes all collectors
 * share one registration ([SharingStarted.WhileSubscribed]).
 *
 * @param context [Context] used to bind the remote service.
 * @param externalScope Scope for [shareIn].
 */
internal class VehicleDataECSSConnection(
    private val externalScope: CoroutineScope,
    context: Context,
) : EngineConnectionStateSubscriptionClient.Connection {
    /** Bridges [IEngineData.subscribeEngineConnection] / [IEngineData.unsubscribeEngineConnection]. */
    class Methods(
        private val serviceInterface: IEngineData,
    ) : AidlSubscriptionMethods<IEngineConnectionStateListener> {
        /**
         * Remote call failures, such as a dead binder, come back as a failed Result instead of
         * being thrown to the caller.
         */
        override fun getRemoteServiceApiVersion(): Result<Int> =
            runCatching { serviceInterface.serviceApiVersion }

        /**
         * The token must be the one returned by subscribe for this same service handle.
         */
        override fun unsubscribe(token: String): Result<Unit> =
            runCatching { serviceInterface.unsubscribeEngineConnection(token) }

        override fun subscribe(listener: IEngineConnectionStateListener): Result<String> =
            runCatching {
                // A null token from the service is turned into an exception here so that
                // runCatching reports it as a failed Result rather than handing null to the
                // subscription.
                serviceInterface.subscribeEngineConnection(listener)
                    ?: throw IllegalArgumentException("Subscribe failed")
            }
    }

    /** Wraps a [ConnectionState] callback into an [IEngineConnectionStateListener]. */
    class ConnectionStateWrapper : ListenerWrapper<IEngineConnectionStateListener, ConnectionState> {
        /**
         * Each call builds a new Stub, so every subscription registers its own listener object.
         */
        override fun invoke(callback: (ConnectionState) -> Unit): IEngineConnectionStateListener =
            object : IEngineConnectionStateListener.Stub() {
                override fun onConnectionStateChanged(stateCode: Int) {
                    // This runs when the remote service calls back, with the raw integer code
                    // mapped to a ConnectionState.
                    callback(ConnectionState.fromCode(stateCode))
                }
            }
    }

    /**
     * A single subscription handler serves every reconnect. transformLatest cancels the previous
     * inner flow when a new Connected state arrives, so only the newest IEngineData handle stays
     * subscribed.
     */
    val subscription: Subscription = SubscriptionFlow()
    /**
     * The package and class names must match the remote EngineDataService exactly, or the bind
     * cannot reach it.
     */
    private val service =
        CoreService(
            context,
            "com.talnemex.connection",
            "com.talnemex.connection.vehicle.application.service.remote.EngineDataService",
        ) { binder ->
            IEngineData.Stub.asInterface(binder)
        }

    /**
     * Shared flow of [ConnectionState] (or a failure if [CoreService] or subscription fails).
     *
     * Internally: each time [ServiceBinderState.Connected] is emitted from [CoreService.getInterface],
     * transforms latest by opening subscription flow with new [IEngineData] handle.
     */
    override fun connectionState(): SharedFlow<Result<ConnectionState>> = sharedConnectionState

    private val sharedConnectionState: SharedFlow<Result<ConnectionState>> by lazy {
        service.getInterface()
            .filterIsInstance<ServiceBinderState.Connected<IEngineData>>()
            .transformLatest { state ->
                emitAll(
                    subscription.invoke(
                        Methods(state.service),
                        ConnectionStateWrapper(),
                    ),
                )
            }
            .catch { ex -> emit(Result.failure(ex)) }
            .shareIn(
                externalScope,
                SharingStarted.WhileSubscribed(),
            )
    }
}

/*
 * Exposes the engine connection state reported by a remote pscore service as one shared flow of
 * results. A CoreService binds to that service and emits binder states. Each Connected state
 * starts a subscription built from Methods, which wraps the AIDL calls in Result, and
 * ConnectionStateWrapper, which turns callback codes into ConnectionState values. A newer
 * connection cancels the subscription made on the previous binder.
 */
package com.talnemex.vehicledatasdk

import android.content.Context
import com.talnemex.ipc.core.CoreService
import com.talnemex.ipc.core.ServiceBinderState
import com.talnemex.ipc.core.binding.AidlSubscriptionMethods
import com.talnemex.ipc.core.binding.ListenerWrapper
import com.talnemex.ipc.core.binding.Subscription
import com.talnemex.ipc.core.binding.SubscriptionFlow
import com.talnemex.pscoresdk.IEngineConnectionStateSubscription
import com.talnemex.pscoresdk.listener.IEngineConnectionStateListener
import com.talnemex.vehicledatasdk.data.ConnectionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.shareIn

internal class PsCoreECSSConnection(private val externalScope: CoroutineScope, context: Context) :
    EngineConnectionStateSubscriptionClient.Connection {
    /**
     * Binds by explicit package and service class name, and the lambda turns the raw binder into
     * the AIDL interface.
     */
    private val service: CoreService<IEngineConnectionStateSubscription> =
        CoreService(
            context,
            "com.talnemex.pscore",
            "com.talnemex.pscore.service.enginedata.remote.EngineConnectionStateSubscriptionService",
            { IEngineConnectionStateSubscription.Stub.asInterface(it) }
        )

    internal val subscription: Subscription = SubscriptionFlow()

    class Methods(private val serviceInterface: IEngineConnectionStateSubscription) :
        AidlSubscriptionMethods<IEngineConnectionStateListener> {
        override fun subscribe(listener: IEngineConnectionStateListener): Result<String> =
            runCatching { requireNotNull(serviceInterface.subscribe(listener)) { "Subscribe failed" } }

        override fun unsubscribe(token: String): Result<Unit> =
            runCatching { serviceInterface.unsubscribe(token) }

        override fun getRemoteServiceApiVersion(): Result<Int> =
            runCatching { serviceInterface.getServiceApiVersion() }
    }

    class ConnectionStateWrapper : ListenerWrapper<IEngineConnectionStateListener, ConnectionState> {
        override fun invoke(callback: (ConnectionState) -> Unit): IEngineConnectionStateListener =
            object : IEngineConnectionStateListener.Stub() {
                override fun onConnectionStateChanged(stateCode: Int) {
                    // Maps the raw integer code through ConnectionState.fromCode before it reaches
                    // the callback.
                    callback(ConnectionState.fromCode(stateCode))
                }
            }

    }

    override fun connectionState(): SharedFlow<Result<ConnectionState>> = sharedConnectionState

    /**
     * Built lazily on the first connectionState() call, so every caller shares one upstream.
     * WhileSubscribed starts binding on the first collector and stops it when the last leaves, and
     * with no replay a late collector sees only later states.
     */
    private val sharedConnectionState: SharedFlow<Result<ConnectionState>> by lazy {
        service.getInterface()
            .filterIsInstance<ServiceBinderState.Connected<IEngineConnectionStateSubscription>>()
            .flatMapLatest { serviceBinder ->
                subscription.invoke(
                    Methods(serviceBinder.service),
                    ConnectionStateWrapper()
                )
            }
            .catch { emit(Result.failure(it)) }
            .shareIn(
                externalScope,
                SharingStarted.WhileSubscribed()
            )
    }
}

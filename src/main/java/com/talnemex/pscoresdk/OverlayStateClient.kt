/*
 * Exposes a remote overlay-state service as a coroutine Flow of Result-wrapped OverlayStateData
 * decoded from JSON strings. CoreService binds to the named service and turns each binder into an
 * IOverlayState. For every connected binder, a Methods wrapper and a listener factory are handed
 * to SubscriptionFlow. Remote payloads arrive as strings and are decoded with the shared
 * serializer.
 */
package com.talnemex.pscoresdk

import android.content.Context

import com.talnemex.ipc.core.CoreService
import com.talnemex.ipc.core.ServiceBinderState
import com.talnemex.ipc.core.binding.AidlSubscriptionMethods
import com.talnemex.ipc.core.binding.ListenerWrapper
import com.talnemex.ipc.core.binding.SubscriptionFlow
import com.talnemex.pscoresdk.data.OverlayStateData
import com.talnemex.pscoresdk.listener.IOverlayStateListener

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.serialization.json.Json

class OverlayStateClient(context: Context) {

    private val service = CoreService(
        context,
        "com.talnemex.pscore",
        "com.talnemex.pscore.service.remote.OverlayStateService",
        { binder -> IOverlayState.Stub.asInterface(binder) },
    )

    private val subscription = SubscriptionFlow()

    private val serializer = Json

    companion object {
        const val VERSION = 1
    }

    // Re-subscribes on every new connection, emitting the current state before any updates.
    fun overlayData(): Flow<Result<OverlayStateData>> =
        service.getInterface().filterIsInstance<ServiceBinderState.Connected<IOverlayState>>().flatMapLatest {
            // flatMapLatest cancels the previous connection's subscription when a new Connected
            // state arrives, so only the newest binder feeds the flow.
            val methods = Methods(it.service)
            // The seeded state is itself a Result, so a failed initial read appears as a failure
            // without ending the flow; an upstream exception, caught below, emits one failure and
            // then completes the flow.
            subscription.invoke(methods, CriticalEventsWrapper()).onStart { emit(methods.currentState()) }
        }.catch { emit(Result.failure(it)) }

    inner class CriticalEventsWrapper : ListenerWrapper<IOverlayStateListener, OverlayStateData> {
        override fun invoke(callback: (OverlayStateData) -> Unit): IOverlayStateListener = object : IOverlayStateListener.Stub() {
            override fun onStateChanged(state: String?) {
                // Null strings are dropped; a malformed string makes decodeFromString throw inside
                // the binder callback.
                if (state != null) serializer.decodeFromString<OverlayStateData>(state)?.let { callback(it) }
            }
        }
    }

    inner class Methods(private val serviceInterface: IOverlayState) : AidlSubscriptionMethods<IOverlayStateListener> {
        fun currentState() = runCatching {
            // A null state from the service throws here and comes back as a failed Result.
            val overlayState = requireNotNull(serviceInterface.overlayState)
            serializer.decodeFromString<OverlayStateData>(overlayState)
        }

        override fun getRemoteServiceApiVersion() = runCatching { serviceInterface.serviceApiVersion }

        override fun unsubscribe(token: String) = runCatching<Unit> { serviceInterface.unsubscribeOverlayStateListener(token) }

        /**
         * A null token from the service becomes a failure with message "Subscribe failed".
         */
        override fun subscribe(listener: IOverlayStateListener) =
            runCatching { requireNotNull(serviceInterface.subscribeOverlayStateListener(listener)) { "Subscribe failed" } }
    }
}

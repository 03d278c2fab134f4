/*
 * Publishes the process Lifecycle's events as one shared StateFlow, which reads ON_DESTROY until
 * the first event arrives. Observation runs in the application scope only while state has
 * subscribers and ends five seconds after the last one leaves. Because addObserver replays
 * catch-up events, each restart soon reflects the real current state.
 */
package com.pribedex.mobile.app.core.lifecycle.monitor

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle.Event.ON_DESTROY
import androidx.lifecycle.LifecycleEventObserver

import androidx.lifecycle.ProcessLifecycleOwner
import com.pribedex.mobile.app.core.common.di.ApplicationScope
import com.pribedex.mobile.app.core.common.di.Dispatcher
import com.pribedex.mobile.app.core.common.di.PrePassDispatchers
import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted.Companion.WhileSubscribed
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Singleton
class EventObserverLifecycleMonitor @Inject constructor(
    @Dispatcher(PrePassDispatchers.Main) val dispatcher: CoroutineDispatcher,
    @ApplicationScope val scope: CoroutineScope,
) : LifecycleMonitor {

    /**
     * Setting another Lifecycle makes flatMapLatest drop the old observer and watch the new one,
     * while a null is filtered out and leaves the previous Lifecycle observed.
     */
    val lifecycleState = MutableStateFlow<Lifecycle?>(ProcessLifecycleOwner.get().lifecycle)

    override val state: StateFlow<Lifecycle.Event> =
        lifecycleState
            .filterNotNull()
            .flatMapLatest { lifecycle ->
                callbackFlow {
                    val observer = LifecycleEventObserver { _, event ->
                        trySend(event)
                    }
                    // Lifecycle only accepts observers on the main thread, so registration
                    // switches to the injected main dispatcher.
                    withContext(dispatcher) {
                        lifecycle.addObserver(observer)
                    }
                    awaitClose {
                        // The closing producer cannot suspend, so removal is launched into the
                        // application scope and finishes later rather than before awaitClose
                        // returns.
                        scope.launch(dispatcher) {
                            lifecycle.removeObserver(observer)
                        }
                    }
                }
            }
            .distinctUntilChanged()
            .conflate()
            .stateIn(
                scope = scope,
                started = WhileSubscribed(
                    stopTimeoutMillis = 5000
                ),
                initialValue = ON_DESTROY
            )


}

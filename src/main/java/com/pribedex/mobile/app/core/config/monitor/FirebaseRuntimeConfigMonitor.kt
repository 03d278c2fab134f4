/*
 * Keeps a StateFlow of every Remote Config value current for the app. A fetch starts at
 * construction, each time collection starts, and on every publishSignal, while real-time updates
 * from Firebase are activated as they arrive. Each completed task pushes a full snapshot into the
 * channel flow, which drops unchanged maps, keeps only the latest, and shares the result in the
 * application scope.
 */
package com.pribedex.mobile.app.core.config.monitor

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.pribedex.mobile.app.core.common.di.ApplicationScope
import com.pribedex.mobile.app.core.common.di.Dispatcher
import com.pribedex.mobile.app.core.common.di.PrePassDispatchers
import com.pribedex.mobile.app.core.config.RuntimeConfig
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

internal class FirebaseRuntimeConfigMonitor @Inject constructor(
    val remoteConfig: FirebaseRemoteConfig,
    @ApplicationScope private val appScope: CoroutineScope,
    @Dispatcher(PrePassDispatchers.IO) dispatcher: CoroutineDispatcher,
) : RuntimeConfigMonitor {
    init {
        remoteConfig.fetchAndActivate()
    }

    /**
     * Replay of one keeps a pending request while no collector runs, so a signal published before
     * collection still triggers a fetch once collection begins.
     */
    private val updates = MutableSharedFlow<Unit>(replay = 1)

    /**
     * distinctUntilChanged relies on FirebaseRuntimeConfig equality, so a snapshot whose values
     * and sources all match the previous one is not emitted again. Until the first snapshot
     * arrives, the state holds the values read at construction.
     */
    override val configs: StateFlow<Map<String, RuntimeConfig?>> = channelFlow<Map<String, RuntimeConfig?>> {
        launch {
            updates.collect {
                remoteConfig.fetchAndActivate()
                    .addOnCompleteListener(ConfigCompletionListener(this@channelFlow, this@FirebaseRuntimeConfigMonitor, 0))
            }
        }

        // Requests a fetch each time collection starts, after the collector above has been
        // launched.
        updates.emit(Unit)

        val listener = object : ConfigUpdateListener {
            override fun onUpdate(update: ConfigUpdate) {
                // An update with no changed keys is ignored, so no activation or snapshot follows.
                if (update.updatedKeys.isNotEmpty()) {
                    // activate the updates
                    remoteConfig.activate()
                        .addOnCompleteListener(ConfigCompletionListener(this@channelFlow, this@FirebaseRuntimeConfigMonitor, 1))
                }
            }

            // Errors from the real-time stream are dropped, and the last snapshot stays in place.
            override fun onError(error: FirebaseRemoteConfigException) = Unit
        }
        val registration = remoteConfig.addOnConfigUpdateListener(listener)
        // Unregisters the real-time listener when collection stops, which WhileSubscribed does two
        // seconds after the last subscriber leaves.
        awaitClose { registration.remove() }
    }.distinctUntilChanged()
        .conflate()
        .flowOn(dispatcher)
        .stateIn(
            appScope,
            started = SharingStarted.WhileSubscribed(stopTimeoutMillis = 2000),
            remoteConfig.toRuntimeConfigs(),
        )

    /**
     * Requests a new fetch of the configs. The served Remote Config has no custom signals, so
     * [signal] is not sent with it.
     */
    override fun publishSignal(signal: String) {
        updates.tryEmit(Unit)
    }
}

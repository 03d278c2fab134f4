package com.pribedex.mobile.app.core.config.monitor

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.CustomSignals
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.pribedex.mobile.app.core.config.RuntimeConfig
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

internal class FirebaseRuntimeConfigMonitor(
    val remoteConfig: FirebaseRemoteConfig,
    private val appScope: CoroutineScope,
    dispatcher: CoroutineDispatcher,
) : RuntimeConfigMonitor {
    init {
        remoteConfig.a()
    }

    /**
     * replay = 1 keeps the latest refresh request, so a collector that subscribes late still
     * receives it.
     */
    private val updates = MutableSharedFlow<Unit>(replay = 1)

    override val configs: StateFlow<Map<String, RuntimeConfig?>> = channelFlow<Map<String, RuntimeConfig?>> {
        launch {
            updates.collect {
                remoteConfig.a()
                    .addOnCompleteListener(ConfigCompletionListener(this@channelFlow, this@FirebaseRuntimeConfigMonitor, 0))
            }
        }

        // Each start of collection requests one refresh. Replay delivers it even if the collector
        // launched above has not subscribed yet.
        updates.emit(Unit)

        val listener = object : ConfigUpdateListener {
            override fun onUpdate(update: ConfigUpdate) {
                // Updates with no changed keys are ignored. Otherwise the values are activated and
                // then sent.
                if (update.updatedKeys.isNotEmpty()) {
                    // activate the updates
                    remoteConfig.activate()
                        .addOnCompleteListener(ConfigCompletionListener(this@channelFlow, this@FirebaseRuntimeConfigMonitor, 1))
                }
            }

            // Update errors are ignored, and the last sent values stay current.
            override fun onError(error: FirebaseRemoteConfigException) = Unit
        }
        val registration = remoteConfig.addOnConfigUpdateListener(listener)
        // The listener is removed when collection stops, which happens 2000 ms after the last
        // subscriber leaves.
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
     * Sets [signal] as the `tsp_id` custom signal and requests a new fetch of the configs.
     */
    override fun publishSignal(signal: String) {
        // The signal is set before the refresh is requested, so the next fetch carries it.
        sendCustomSignal(signal)
        updates.tryEmit(Unit)
    }

    // Ints are sent as longs, floats as doubles and any other type as its string form.
    fun sendCustomSignal(value: Any?) {
        val builder = CustomSignals.Builder()
        if (value == null) {
            // Null is sent as the string "null".
            sendCustomSignal("null")
            return
        }
        // Matching uses the exact runtime class; for example, 3 is resent as 3L.
        when (value::class) {
            Long::class -> {
                builder.put("tsp_id", value as Long)
                remoteConfig.setCustomSignals(builder.build())
            }
            Double::class -> {
                builder.put("tsp_id", value as Double)
                remoteConfig.setCustomSignals(builder.build())
            }
            String::class -> {
                builder.put("tsp_id", value as String)
                remoteConfig.setCustomSignals(builder.build())
            }
            Int::class -> sendCustomSignal((value as Int).toLong())
            Float::class -> sendCustomSignal((value as Float).toDouble())
            else -> sendCustomSignal(value.toString())
        }
    }
}

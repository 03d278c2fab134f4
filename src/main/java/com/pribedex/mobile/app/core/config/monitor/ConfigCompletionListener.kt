/*
 * Bridges Firebase task completion into the monitor's channel flow by pushing a fresh snapshot of
 * every value.
 */
package com.pribedex.mobile.app.core.config.monitor

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.pribedex.mobile.app.core.config.RuntimeConfig
import kotlinx.coroutines.channels.ProducerScope

/**
 * Sends the current remote config values to [scope] once a fetch or activation completes.
 */
internal class ConfigCompletionListener<T>(
    private val scope: ProducerScope<Map<String, RuntimeConfig?>>,
    private val monitor: FirebaseRuntimeConfigMonitor,
    private val kind: Int,
) : OnCompleteListener<T> {
    override fun onComplete(task: Task<T>) {
        // Kind 0 is passed for fetch-and-activate and 1 for real-time activation. Both branches
        // send the same snapshot, and onComplete runs whether the task succeeded or failed.
        when (kind) {
            0 -> scope.channel.trySend(monitor.remoteConfig.toRuntimeConfigs())
            else -> scope.channel.trySend(monitor.remoteConfig.toRuntimeConfigs())
        }
    }
}

/*
 * Exposes the current config values by key and accepts signal strings from callers.
 */
package com.pribedex.mobile.app.core.config.monitor

import com.pribedex.mobile.app.core.config.RuntimeConfig
import kotlinx.coroutines.flow.StateFlow

interface RuntimeConfigMonitor {
    val configs: StateFlow<Map<String, RuntimeConfig?>>
    fun publishSignal(signal: String)
}

package com.pribedex.mobile.app.core.config.testing

import com.pribedex.mobile.app.core.config.monitor.RuntimeConfigMonitor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * RuntimeConfigMonitor for tests; ignores signals and exposes an empty config map.
 */
class TestRuntimeConfigMonitor : RuntimeConfigMonitor {
    override fun publishSignal(signal: String) {
    }

    override fun getConfigs(): StateFlow<Map<String, Any>> {
        return configFlow
    }

    /**
     * The flow lives in the companion, so all instances share one StateFlow, which is never
     * updated and always holds the empty map.
     */
    companion object {
        private val initialConfigs: Map<String, Any> = emptyMap()
        private val configFlow: MutableStateFlow<Map<String, Any>> = MutableStateFlow(initialConfigs)
    }
}

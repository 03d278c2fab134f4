/*
 * Stands in for the config monitor in tests, with a no-op publishSignal and a configs flow that
 * needs no remote source.
 */
package com.pribedex.mobile.app.core.config.testing

import com.pribedex.mobile.app.core.config.RuntimeConfig
import com.pribedex.mobile.app.core.config.monitor.RuntimeConfigMonitor
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * RuntimeConfigMonitor for tests; ignores signals and exposes an empty config map.
 */
class TestRuntimeConfigMonitor @Inject constructor() : RuntimeConfigMonitor {
    override fun publishSignal(signal: String) {
    }

    override val configs: StateFlow<Map<String, RuntimeConfig?>>
        get() = configFlow

    /**
     * The flow lives in the companion, so every instance shares one StateFlow; nothing in this
     * class assigns it, so its value stays the empty map.
     */
    companion object {
        private val initialConfigs: Map<String, RuntimeConfig?> = emptyMap()
        private val configFlow: MutableStateFlow<Map<String, RuntimeConfig?>> = MutableStateFlow(initialConfigs)
    }
}

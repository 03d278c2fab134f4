package com.pribedex.mobile.app.feature.enrollment.ui.payment

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that discards all emissions.
 * Used for side-effect heavy flows where we don't need the actual emissions.
 */
internal object UnitCollector : FlowCollector<Unit> {
    /**
     * The work happens upstream in the combine transform, so the Unit values are dropped.
     */
    override suspend fun emit(value: Unit) {
        // No-op
    }
}

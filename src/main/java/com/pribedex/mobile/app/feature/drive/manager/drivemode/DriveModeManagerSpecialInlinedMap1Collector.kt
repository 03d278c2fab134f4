/*
 * Forwards each runtime config map downstream as the vehicle refresh interval. This matches
 * observeVehicleRefreshInterval but works over a map with non-null values.
 */
package com.pribedex.mobile.app.feature.drive.manager.drivemode

import com.pribedex.mobile.app.core.config.RuntimeConfig
import com.pribedex.mobile.app.core.config.resolveOrDefault
import kotlinx.coroutines.flow.FlowCollector
import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours

class DriveModeManagerSpecialInlinedMap1Collector(
    private val downstream: FlowCollector<Duration>
) : FlowCollector<Map<String, RuntimeConfig>> {

    override suspend fun emit(value: Map<String, RuntimeConfig>) {
        val configs = value
        // A missing key yields null, and 1.hours is passed as the default.
        downstream.emit(
            configs["vehicle_refresh_interval_iso"].resolveOrDefault<Duration>(1.hours)
        )
    }
}

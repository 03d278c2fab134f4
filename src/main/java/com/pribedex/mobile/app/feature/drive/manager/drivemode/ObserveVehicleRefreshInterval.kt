/*
 * Maps the runtime config state flow to the vehicle refresh interval read from the
 * "vehicle_refresh_interval_iso" entry.
 */
package com.pribedex.mobile.app.feature.drive.manager.drivemode

import com.pribedex.mobile.app.core.config.RuntimeConfig
import com.pribedex.mobile.app.core.config.resolveOrDefault
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours

/**
 * An absent key or a null entry reaches resolveOrDefault as null, with 1.hours given as the
 * fallback.
 */
internal fun StateFlow<Map<String, RuntimeConfig?>>.observeVehicleRefreshInterval(): Flow<Duration> =
    map { configs ->
        configs["vehicle_refresh_interval_iso"]
            .resolveOrDefault<Duration>(1.hours)
    }

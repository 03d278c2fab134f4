/*
 * Source of location updates. Each item in the flow is either a LocationMonitorError or a
 * Location.
 */
package com.pribedex.mobile.app.core.location.monitor

import arrow.core.Either
import com.pribedex.mobile.app.core.domain.common.models.Location
import kotlinx.coroutines.flow.Flow
import kotlin.time.Duration

interface LocationMonitor {
    fun observeLocations(interval: Duration): Flow<Either<LocationMonitorError, Location>>
    val missingPermissions: List<String>
}

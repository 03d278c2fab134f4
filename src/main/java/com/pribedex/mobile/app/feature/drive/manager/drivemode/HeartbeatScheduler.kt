/*
 * Calls the heartbeat logger again and again with a forever schedule, about 30 minutes apart,
 * until the coroutine is cancelled or a call throws.
 */
package com.pribedex.mobile.app.feature.drive.manager.drivemode

import arrow.resilience.Schedule

import com.pribedex.mobile.app.core.domain.vehicle.models.Vehicle

internal class HeartbeatScheduler(
    private val manager: DriveModeManager,
    private val vehicle: Vehicle
) {
    suspend operator fun invoke() {
        val limit = Schedule.forever<Unit>()
        limit.repeat {
            HeartbeatLogger(
                manager,
                vehicle
            ).invoke()
        }
    }
}

package com.pribedex.mobile.app.feature.drive.manager.drivemode

import arrow.resilience.Schedule

import com.pribedex.mobile.app.core.domain.vehicle.models.Vehicle

private class HeartbeatScheduler(
    private val manager: DriveModeManager,
    private val vehicle: Vehicle
) {
    suspend operator fun invoke() {
        val limit = Schedule.a<Unit>()
        limit.c {
            // Each run of the block builds a new HeartbeatLogger for the same manager and vehicle.
            HeartbeatLogger(
                manager,
                vehicle
            ).invoke()
        }
    }
}

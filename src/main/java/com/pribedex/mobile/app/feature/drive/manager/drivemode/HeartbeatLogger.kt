/*
 * Posts one heartbeat for the vehicle and adds the outcome to the manager's debug logs. It then
 * dispatches a copy of those logs as an event and waits 30 minutes before returning, which spaces
 * out repeated calls.
 */
package com.pribedex.mobile.app.feature.drive.manager.drivemode

import android.util.Log

import arrow.core.Either

import com.pribedex.mobile.app.core.domain.vehicle.models.Vehicle
import com.pribedex.mobile.app.feature.drive.manager.drivemode.states.DriveModeEvent

import kotlin.time.Duration.Companion.minutes

import kotlinx.coroutines.delay

internal class HeartbeatLogger(
    private val manager: DriveModeManager,
    private val vehicle: Vehicle
) {
    suspend operator fun invoke() {
        val logsList = manager.debugLogs
        when (val result = manager.tspHeartbeatRepository.postTspHeartbeat(vehicle.id)) {
            is Either.Left -> {
                val message = result.value.message
                // The debug log gets fixed text, and the failure message goes only to the system
                // log.
                logsList.add("Failed to log heartbeat, please see logs")
                // toList dispatches a snapshot, so later additions to the list don't change this
                // event.
                manager.dispatchEvent(DriveModeEvent.DebugLogsChanged(logsList.toList()))
                Log.e("DriveModeManager", "Failed to log heartbeat $message\n")
            }

            is Either.Right -> {
                logsList.add("Successfully logged heartbeat: ${result.value}\n")
                manager.dispatchEvent(DriveModeEvent.DebugLogsChanged(logsList.toList()))
            }
        }
        delay(30.minutes)
    }
}

/*
 * Holds what the drive mode view shows (vehicle, alert, connectivity and debug log lines), with a
 * default starting value.
 */
package com.pribedex.mobile.app.feature.drive.ui

import com.pribedex.mobile.app.core.domain.common.models.CurrentBypassEvent
import com.pribedex.mobile.app.feature.drive.manager.drivemode.states.DriveModeAlertState

data class DriveModeViewState(
  val currentVehicleDisplay: DriveModeVehicleDisplay?,
  val alert: DriveModeAlertState,
  val isInternetAvailable: Boolean,
  val debugLogs: List<String>
) {
  companion object {
    /**
     * Starts with no vehicle and no logs, assumes the internet is available, and wraps the default
     * bypass event in the alert.
     */
    val DEFAULT = DriveModeViewState(
        currentVehicleDisplay = null,
        alert = DriveModeAlertState(
            bypassEvent = CurrentBypassEvent.DEFAULT
        ),
        isInternetAvailable = true,
        debugLogs
            = listOf()
    )
  }
}

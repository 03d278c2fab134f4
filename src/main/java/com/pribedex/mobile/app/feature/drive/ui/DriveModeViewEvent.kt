/*
 * Defines the events that can change the drive mode view: a state snapshot carrying debug logs and
 * the current vehicle, an alert change, a network status change, and a reset.
 */
package com.pribedex.mobile.app.feature.drive.ui

import com.pribedex.mobile.app.core.data.util.network.NetworkStatus
import com.pribedex.mobile.app.feature.drive.manager.drivemode.states.DriveModeAlertState

sealed class DriveModeViewEvent {
  data class DriveModeStateChanged(
      val debugLogs: List<String>,
      val currentVehicleDisplay: DriveModeVehicleDisplay?
  ) : DriveModeViewEvent()

  data class DriveModeAlertChanged(val alert: DriveModeAlertState) : DriveModeViewEvent()

  data class NetworkStatusChanged(val status: NetworkStatus) : DriveModeViewEvent()

  data object ResetDriveModeView : DriveModeViewEvent()
}

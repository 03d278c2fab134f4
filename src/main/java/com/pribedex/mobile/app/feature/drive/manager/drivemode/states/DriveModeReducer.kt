package com.pribedex.mobile.app.feature.drive.manager.drivemode.states

import javax.inject.Inject

/**
 * Folds a drive mode event into the drive mode state.
 */
class DriveModeReducer @Inject constructor() {

    fun reduce(state: DriveModeState, event: DriveModeEvent): DriveModeState = when (event) {
        is DriveModeEvent.CurrentVehicleChanged -> state.copy(vehicle = event.vehicle)
        is DriveModeEvent.ShowAlert -> state.copy(alert = event.alert, alertType = event.type)
        DriveModeEvent.HideAlert -> state.copy(alert = null, alertType = null)
        is DriveModeEvent.SiteEntered ->
            state.copy(site = event.site, location = event.location, isSiteEntryConfirmed = true)
        // A virtual site is held unconfirmed until its entry journey event confirms it.
        is DriveModeEvent.VirtualSiteEntered ->
            state.copy(site = event.site, location = event.location, isSiteEntryConfirmed = false)
        DriveModeEvent.SiteExited ->
            state.copy(site = null, location = null, bypassEvent = null, isSiteEntryConfirmed = false)
        is DriveModeEvent.BypassDecisionReceived -> state.copy(bypassEvent = event.decision)
        // The vehicle and the debug log outlive a reset.
        DriveModeEvent.ResetDriveMode ->
            DriveModeState.EMPTY.copy(vehicle = state.vehicle, debugList = state.debugList)
        is DriveModeEvent.DebugLogsChanged -> state.copy(debugList = event.logs)
        is DriveModeEvent.VehicleStatusError -> state.copy(isVehicleStatusError = event.isVehicleStatusError)
        DriveModeEvent.WebsocketClosed -> state
    }
}

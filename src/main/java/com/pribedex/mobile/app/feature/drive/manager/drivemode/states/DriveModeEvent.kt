/*
 * Inputs that DriveModeReducer folds into DriveModeState, one case per change. SiteEntered marks
 * entry confirmed, VirtualSiteEntered leaves it unconfirmed, and SiteExited clears the site,
 * location and bypass decision. ResetDriveMode restores the empty state but keeps the vehicle and
 * debug log, and WebsocketClosed leaves the state unchanged.
 */
package com.pribedex.mobile.app.feature.drive.manager.drivemode.states

import com.pribedex.mobile.app.core.domain.alert.models.Alert
import com.pribedex.mobile.app.core.domain.alertType.model.AlertType
import com.pribedex.mobile.app.core.domain.common.models.Location
import com.pribedex.mobile.app.core.domain.sites.models.Site
import com.pribedex.mobile.app.core.domain.vehicle.models.Vehicle
import com.pribedex.mobile.app.feature.drive.common.models.BypassEvent

sealed class  DriveModeEvent {
    data class CurrentVehicleChanged(val vehicle: Vehicle?): DriveModeEvent()
    data class ShowAlert(val alert: Alert, val type: AlertType): DriveModeEvent()
    data object HideAlert: DriveModeEvent()
    data class SiteEntered(val site: Site, val location: Location): DriveModeEvent()
    data class VirtualSiteEntered(val site: Site, val location: Location): DriveModeEvent()
    data object SiteExited: DriveModeEvent()
    data class BypassDecisionReceived(val decision: BypassEvent.BypassDecisionEvent, val siteName: String): DriveModeEvent()
    data object ResetDriveMode: DriveModeEvent()
    data class DebugLogsChanged(val logs: List<String>): DriveModeEvent()
    /**
     * A default of false clears the error flag.
     */
    data class VehicleStatusError(val isVehicleStatusError: Boolean = false) : DriveModeEvent()
    data object WebsocketClosed: DriveModeEvent()
}

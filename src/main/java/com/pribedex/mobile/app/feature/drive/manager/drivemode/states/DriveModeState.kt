/*
 * Holds one immutable snapshot of drive mode: the vehicle, site, location, alert with its type,
 * the bypass decision, text messages, status flags and debug lines. EMPTY is the starting value,
 * and as a data class later states can be derived from it with copy.
 */
package com.pribedex.mobile.app.feature.drive.manager.drivemode.states

import com.pribedex.mobile.app.core.domain.alert.models.Alert
import com.pribedex.mobile.app.core.domain.alertType.model.AlertType
import com.pribedex.mobile.app.core.domain.common.models.Location
import com.pribedex.mobile.app.core.domain.sites.models.Site
import com.pribedex.mobile.app.core.domain.vehicle.models.Vehicle
import com.pribedex.mobile.app.feature.drive.common.models.BypassEvent

data class DriveModeState(
    val vehicle: Vehicle?,
    val site: Site?,
    val location: Location?,
    val alert: Alert?,
    val alertType: AlertType?,
    val bypassEvent: BypassEvent.BypassDecisionEvent?,
    val notification: String,
    val errorMessage: String,
    val isSiteEntryConfirmed: Boolean,
    val showNotification: Boolean = false,
    val isVehicleStatusError : Boolean,
    val debugList: List<String>
) {
    /**
     * Both conditions must hold, so a state with a site but isSiteEntryConfirmed false gives
     * false.
     */
    fun hasConfirmedSite(): Boolean = site != null && isSiteEntryConfirmed

    companion object {
        /**
         * showNotification is not passed, so it takes its default of false.
         */
        val EMPTY = DriveModeState(
            vehicle = null,
            site = null,
            location = null,
            alert = null,
            alertType = null,
            bypassEvent = null,
            notification = "",
            errorMessage = "",
            isSiteEntryConfirmed = false,
            isVehicleStatusError = false,
            debugList = emptyList()
        )
    }
}

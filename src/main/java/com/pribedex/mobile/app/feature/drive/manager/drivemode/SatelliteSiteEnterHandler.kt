/*
 * Notifies the bypass websocket delegate that a satellite site was entered, tagging the event with
 * the NTP time and the vehicle's transponder number.
 */
package com.pribedex.mobile.app.feature.drive.manager.drivemode

import com.pribedex.mobile.app.core.domain.sites.models.Site

internal class SatelliteSiteEnterHandler(
    private val manager: DriveModeManager,
    private val eventSite: Site
) {
    suspend operator fun invoke() {
        // If there is no current vehicle, nothing is sent.
        val currentVehicle = manager.vehicle ?: return
        manager.bypassWebSocketDelegate.onSatWimEventEnter(
            eventSite,
            manager.ntpService.getNtpTime().toString(),
            currentVehicle.transponderNumber.orEmpty()
        )
    }
}

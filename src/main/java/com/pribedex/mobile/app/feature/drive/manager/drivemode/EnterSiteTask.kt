/*
 * On site entry, stores a log record with the driver's validity taken from the lifecycle state.
 * When a vehicle is set, it also notifies the bypass web socket delegate with an NTP timestamp,
 * the transponder number (empty if absent) and handlers for the result.
 */
package com.pribedex.mobile.app.feature.drive.manager.drivemode

import com.pribedex.mobile.app.core.domain.common.models.Location
import com.pribedex.mobile.app.core.domain.sites.models.Site

internal class EnterSiteTask(
    private val manager: DriveModeManager,
    private val site: Site,
    private val location: Location,
) {
    suspend fun run() {
        val isDriverValid = manager.lifecycleState.value as Boolean
        manager.storeLogInfoUseCase.storeLogInfo(site, null, location, isDriverValid)

        // With no vehicle, only the log record is stored.
        val vehicle = manager.vehicle ?: return
        val bypassWebSocketDelegate = manager.bypassWebSocketDelegate
        val timeStamp = manager.ntpService.getNtpTime().toString()
        bypassWebSocketDelegate.onSiteEnter(
            site,
            location,
            timeStamp,
            vehicle.transponderNumber ?: "",
            BypassDecisionHandler(manager, site),
            DriveModeTask(manager, 1),
            DriveModeCallbacks(manager, 3),
        )
    }
}

/*
 * Handles leaving a site. It always notifies the bypass delegate with an NTP timestamp, then
 * completes the site exit where it applies and handles a pending alert exit.
 */
package com.pribedex.mobile.app.feature.drive.manager.drivemode

import com.pribedex.mobile.app.core.domain.alert.models.Alert
import com.pribedex.mobile.app.core.domain.alertType.model.AlertType
import com.pribedex.mobile.app.core.domain.sites.models.Site
import com.pribedex.mobile.app.feature.drive.manager.drivemode.states.DriveModeEvent
import com.pribedex.mobile.app.feature.drive.util.isSiteExitUpdateEnabled

internal class ExitSiteTask(
    private val manager: DriveModeManager,
    private val site: Site?,
    private val previousSite: Site?,
    private val alert: Alert?,
    private val alertType: AlertType?,
) {
    suspend fun run() {
        manager.bypassWebSocketDelegate.onSiteExit(manager.ntpService.getNtpTime().toString())
        // Runs only when the exited site equals the previous one or is null. It dispatches
        // SiteExited, dismisses notifications and, if exit updates are enabled and the user is
        // active, emits false on the alert events.
        if (site == previousSite || site == null) {
            manager.dispatchEvent(DriveModeEvent.SiteExited)
            manager.driveModeNotifier.dismissNotifications()
            if (manager.tspConfiguration.isSiteExitUpdateEnabled && manager.isTspUserActive()) {
                manager.mutableAlertEvents.emit(false)
            }
        }
        // An alert exit is handled only when both the alert and its type are present and that type
        // is enabled.
        if (alert != null && alertType != null) {
            if (manager.isAlertEnabled(alertType)) {
                manager.handleAlertExit(alert, alertType)
            }
        }
    }
}

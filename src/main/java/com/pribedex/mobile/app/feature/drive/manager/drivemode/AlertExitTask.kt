/*
 * Handles leaving an alert. It logs the exit and reports an exit event whose displayed status
 * comes from the manager's stored bundle for that alert. It then unregisters the alert's geofence,
 * removes the alert from the alert manager and refreshes the alert state for the location.
 */
package com.pribedex.mobile.app.feature.drive.manager.drivemode

import com.pribedex.mobile.app.core.data.alertEvent.AlertExitType
import com.pribedex.mobile.app.core.domain.alert.models.Alert
import com.pribedex.mobile.app.core.domain.alertEvent.models.DisplayedStatus
import com.pribedex.mobile.app.core.domain.common.models.Location
import java.time.ZoneOffset
import java.time.ZonedDateTime
import kotlinx.serialization.json.Json

internal class AlertExitTask(
    private val manager: DriveModeManager,
    private val alert: Alert,
    private val location: Location,
) {
    suspend fun run() {
        manager.addDebugLog("Did Exit Alert - Alert Name: ${alert.alertName} Event Time: ${ZonedDateTime.now(ZoneOffset.UTC)}")
        val bundle = manager.alertEventBundles[alert.alertId]
        // A missing bundle counts as suppressed, the same as a bundle whose willDisplay is false.
        val displayedStatus =
            if (bundle != null && bundle.willDisplay) DisplayedStatus.DISPLAYED else DisplayedStatus.SUPPRESSED
        val exitType = AlertExitType(AlertExitType.exitTypes[0])
        manager.sendAlertExitEvent(alert, location, exitType, displayedStatus)
        manager.geofenceManager.unregisterAlert(Json.encodeToString(Alert.serializer(), alert))
        manager.alertManager.removeAlert(alert)
        manager.updateAlertState(location)
    }
}

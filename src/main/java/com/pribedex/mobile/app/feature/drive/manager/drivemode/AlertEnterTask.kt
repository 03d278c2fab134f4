/*
 * Defers a call to the manager's alert-enter handling, keeping the alert and location given at
 * construction until run() passes them on.
 */
package com.pribedex.mobile.app.feature.drive.manager.drivemode

import com.pribedex.mobile.app.core.domain.alert.models.Alert
import com.pribedex.mobile.app.core.domain.common.models.Location

internal class AlertEnterTask(
    private val manager: DriveModeManager,
    private val alert: Alert,
    private val location: Location,
) {
    suspend fun run() {
        manager.onAlertEnter(alert, location)
    }
}

/*
 * Copies each alert type's stored feature status into the legacy enabled flags, first resolving
 * any status that needs conversion from the legacy carrier setting.
 */
package com.pribedex.mobile.app.feature.drive.manager.drivemode

import android.util.Log

class CarrierAlertsHandler(private val manager: DriveModeManager) {

    internal suspend fun handleCarrierAlerts() {
        for (alertType in manager.alertTypes) {
            val alertSetting =
                manager.getAlertSettingByNameUseCase.repository.getAlertSettingByName(alertType?.name ?: "")

            // Convert the legacy carrier setting to a status
            if (alertSetting.featureStatus == 3) {
                // If the legacy lookup throws, the error is logged and the status stays 3, so
                // neither flag branch below runs for that type.
                try {
                    alertSetting.featureStatus =
                        manager.legacyPreferences.getCarrierSetting(alertType?.id)
                } catch (ex: Exception) {
                    Log.e(
                        "DriveModeManager",
                        "Issue converting setting to status for ${alertType?.id}", ex
                    )
                }
            }

            // Set enabled/disabled based on featureStatus
            if (alertSetting.featureStatus == 1) {
                manager.legacyPreferences.setFeatureEnabled(alertType?.id, true)
            } else if (alertSetting.featureStatus == 2) {
                manager.legacyPreferences.setFeatureEnabled(alertType?.id, false)
            }
        }
    }
}

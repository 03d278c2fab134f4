/*
 * Reports whether the driver setting for one alert type is on, reading a boolean preference keyed
 * by that type's id.
 */
package com.pribedex.mobile.app.feature.drive.manager.drivemode

import com.pribedex.mobile.app.core.domain.alertType.model.AlertType

class DriverEnabledCheck(
    private val manager: DriveModeManager,
    private val alertType: AlertType
) {
    suspend operator fun invoke(): Boolean {
        val key = "app_prepass_shared_preference_" + alertType.id
        // A missing key yields false.
        return manager.getAlertSettingUseCase.preferences.preferences.getBoolean(key, false)
    }
}

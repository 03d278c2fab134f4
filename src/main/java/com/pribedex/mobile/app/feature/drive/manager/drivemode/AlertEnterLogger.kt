/*
 * Records that the user entered an alert zone, first as an analytics event carrying the alert and
 * its type, then as a stored log entry with the location and lifecycle state. Each instance holds
 * one alert and runs when invoked, reading its helpers and state from the shared manager.
 */
package com.pribedex.mobile.app.feature.drive.manager.drivemode

import com.pribedex.mobile.app.core.domain.alert.models.Alert
import com.pribedex.mobile.app.core.domain.alertType.model.AlertType
import com.pribedex.mobile.app.core.domain.common.models.Location
import com.pribedex.mobile.app.core.domain.common.models.analytics.CommonAnalyticsEvent
import com.pribedex.mobile.app.core.domain.common.models.analytics.CommonAnalyticsProperty

class AlertEnterLogger(
    private val manager: DriveModeManager,
    private val alert: Alert,
    private val alertType: AlertType,
    private val isEnabled: Boolean,
    private val clonedLatestLocation: Location?
) {
    /**
     * The analytics call runs before the log entry is stored, so if it throws, nothing is stored.
     */
    suspend operator fun invoke() {
        manager.analyticsHelper.logEvent(
            CommonAnalyticsEvent.AlertEntered,
            setOf(
                CommonAnalyticsProperty.AlertNameProperty(alert.alertName),
                CommonAnalyticsProperty.AlertTypeNameProperty(alertType.displayName),
                CommonAnalyticsProperty.AlertTypeCategoryIdProperty(alertType.id),
                CommonAnalyticsProperty.UserPreferenceProperty(
                    if (isEnabled) "enabled" else "disabled"
                ),
                CommonAnalyticsProperty.AlertRadiusProperty(alert.radius.toString())
            )
        )

        // The lifecycle state is read at the moment of storing, not when the logger was built.
        val currentState = manager.lifecycleState.value
        manager.storeLogInfoUseCase.storeLogInfo(
            site = null,
            alert = alert,
            location = clonedLatestLocation,
            background = currentState
        )
    }
}

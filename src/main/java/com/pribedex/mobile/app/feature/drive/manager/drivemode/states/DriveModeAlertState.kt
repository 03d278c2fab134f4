/*
 * Immutable view state for the drive mode alert, produced by DriveModeAlertReducer, with two
 * derived properties.
 */
package com.pribedex.mobile.app.feature.drive.manager.drivemode.states

import com.pribedex.mobile.app.core.domain.alertType.model.AlertType
import com.pribedex.mobile.app.core.domain.common.models.CurrentBypassEvent
import com.pribedex.mobile.app.feature.drive.constants.AlertImageResourceEnum

data class DriveModeAlertState(
    val bypassEvent: CurrentBypassEvent = CurrentBypassEvent.DEFAULT,
    val siteName: String? = null,
    val alertType: AlertType? = null,
    val alertMetadata: Map<String, Any?>? = null,
    val alertImage: AlertImageResourceEnum? = null,
    val alertId: String? = null,
    val alertName: String? = null
) {
    val alertTitle: String
        get() {
            // Title prefers a String under the metadata key title, then alertName, then an empty
            // string.
            val metaDataTitle = alertMetadata?.get("title") as String?
            return metaDataTitle ?: alertName ?: ""
        }

    val isActionRequired: Boolean
        get() = bypassEvent.let { event ->
            val requiresAction = siteName.isNullOrBlank().not() &&
                    (event == CurrentBypassEvent.WEIGH_STATION || event == CurrentBypassEvent.WEIGH_STATION_APP_ONLY)
            // Any event other than DEFAULT or NO_INTERNET makes the flag true, so BYPASS or
            // PULL_IN count even without a site name.
            val isNotDefaultOrNoInternet = event != CurrentBypassEvent.DEFAULT && event != CurrentBypassEvent.NO_INTERNET
            requiresAction || isNotDefaultOrNoInternet
        }
}

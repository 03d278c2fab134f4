/*
 * Logs an analytics event tagged with the exit type, then uploads the alert event.
 */
package com.pribedex.mobile.app.feature.drive.manager.drivemode

import com.pribedex.mobile.app.core.data.alertEvent.AlertExitType
import com.pribedex.mobile.app.core.domain.alertEvent.models.AlertEvent
import com.pribedex.mobile.app.core.domain.common.models.analytics.CommonAnalyticsEvent
import com.pribedex.mobile.app.core.domain.common.models.analytics.CommonAnalyticsProperty

internal suspend fun DriveModeManager.reportAlertExit(
    exitType: AlertExitType,
    event: AlertEvent
) {
    // The event is logged before the upload, so the analytics record is already made if the upload
    // fails.
    analyticsHelper.logEvent(
        CommonAnalyticsEvent.AlertExited,
        setOf(CommonAnalyticsProperty.ExitTypeProperty(exitType.exitType))
    )
    alertEventRepository.uploadAlertEvent(event)
}

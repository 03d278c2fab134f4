/*
 * Defines the drive feature's analytics events as singleton objects, each carrying only a fixed
 * event name on the shared AnalyticsEvent base. They cover service start and kill, a queue-size
 * event, sound and notification events, and overlay screens shown and dismissed.
 */
package com.pribedex.mobile.app.feature.drive.analytics

import com.pribedex.mobile.app.core.analytics.common.AnalyticsEvent

/**
 * Subclasses pass only a name, so each one gets priority 4 and silent false unless it overrides
 * these defaults.
 */
sealed class CommonDriveAnalyticsEvent(
    name: String,
    priority: Int = 4,
    silent : Boolean = false
) : AnalyticsEvent(name, priority, silent) {

    data object PSSoundSent : CommonDriveAnalyticsEvent(name = "ps_sound_sent")

    data object AlertProcessingQueueSizeExceeded : CommonDriveAnalyticsEvent(name = "alert_processing_queue_size_exceeded")
    data object ServiceStarted : CommonDriveAnalyticsEvent(name = "service_started")
    data object ServiceKilled : CommonDriveAnalyticsEvent(name = "service_killed")
    data object NotEligibleYetForBypass: UxDriveAnalyticsEvent("not_eligible_yet_for_bypass", false, false)
    data object DecisionNotificationDisplayed: CommonDriveAnalyticsEvent(
        name = "decision_notification_displayed"
    )

    data object OverlayScreenSiteUiDisplayed: CommonDriveAnalyticsEvent(
        name = "overlay_screen_site_ui_displayed"
    )
    data object OverlayScreenSiteUiDismissed: CommonDriveAnalyticsEvent(
        name = "overlay_screen_site_ui_dismissed"
    )

    data object OverlayScreenAlertUiDisplayed: CommonDriveAnalyticsEvent(
        name = "overlay_screen_alert_ui_displayed"
    )
    data object OverlayScreenAlertUiDismissed: CommonDriveAnalyticsEvent(
        name = "overlay_screen_alert_ui_dismissed"
    )
}

/*
 * Declares the overlay screen's two analytics events, an invalid bundle and a fallback to
 * notification. Both pass priority 4 and a false isPersistent flag to AnalyticsEvent.
 */
package com.pribedex.mobile.app.feature.drive.analytics

import com.pribedex.mobile.app.core.analytics.common.AnalyticsEvent

sealed class OverlayScreenAnalyticsEvent(name: String, priority: Int, isPersistent: Boolean) :
    AnalyticsEvent(name, priority, isPersistent) {

    data object InvalidBundle :
        OverlayScreenAnalyticsEvent(
            name = "overlay_screen_invalid_bundle",
            priority = 4,
            isPersistent = false
        )

    data object FallbackToNotification :
        OverlayScreenAnalyticsEvent(
            name = "overlay_screen_fallback_to_notification",
            priority = 4,
            isPersistent = false
        )
}

/*
 * Declares drive UX events as singletons that pass a fixed name and sticky/timed flags to
 * UXAnalyticsEvent; none of them is timed.
 */
package com.pribedex.mobile.app.feature.drive.analytics

import com.pribedex.mobile.app.core.analytics.common.recorder.UXAnalyticsEvent

abstract class UxDriveAnalyticsEvent(
    eventName: String,
    isSticky: Boolean,
    isTimed: Boolean
) : UXAnalyticsEvent(eventName, isSticky, isTimed) {
    data object SiteEntered : UxDriveAnalyticsEvent(
        eventName = "site_entered",
        isSticky = true,
        isTimed = false
    )

    data object AccidentalSiteEntered : UxDriveAnalyticsEvent(
        eventName = "accidental_site_entered",
        isSticky = true,
        isTimed = false
    )

    /**
     * The only one of the three events here with isSticky set to false.
     */
    data object BypassUiDisplayed : UxDriveAnalyticsEvent(
        eventName = "bypass_ui_displayed",
        isSticky = false,
        isTimed = false
    )
}

/*
 * Defines a closed set of overlay-screen analytics events, each with a fixed event name, screen
 * number and provider flag.
 */
package com.pribedex.mobile.app.feature.settings.analytics.events

import com.pribedex.mobile.app.core.analytics.common.AnalyticsEvent

sealed class OverlayScreenAnalyticsEvent(
    name: String,
    screenName: Int,
    withProvider: Boolean,
) : AnalyticsEvent(name, screenName, withProvider) {
    data object SettingChanged :
        OverlayScreenAnalyticsEvent(
            name = "overlay_screen_setting_changed",
            screenName = 4,
            withProvider = false,
        )
}

/*
 * Defines settings analytics events as a sealed hierarchy; its single event records toll
 * verification toggle clicks with a fixed name and screen number.
 */
package com.pribedex.mobile.app.feature.settings.analytics.events

import com.pribedex.mobile.app.core.analytics.common.AnalyticsEvent

sealed class SettingsAnalyticsEvents(
    name: String,
    screenName: Int,
    withProvider: Boolean,
) : AnalyticsEvent(name, screenName, withProvider) {
    data object TollVerificationToggleClicked :
        SettingsAnalyticsEvents(
            name = "toll_verification_toggle_clicked",
            screenName = 4,
            withProvider = false,
        )
}

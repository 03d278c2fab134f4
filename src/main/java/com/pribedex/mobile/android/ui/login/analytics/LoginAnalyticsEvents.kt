/*
 * Declares a closed set of login-screen analytics events. Each one is a singleton subclass of
 * AnalyticsEvent with a fixed snake_case event name, the id 4 and sticky set to false. Callers
 * pass these objects as the event argument of UX tracking calls, so every event name is fixed at
 * compile time.
 */
package com.pribedex.mobile.android.ui.login.analytics

import com.pribedex.mobile.app.core.analytics.common.AnalyticsEvent

/**
 * The class is sealed, so a when over LoginAnalyticsEvents can be exhaustive. New events belong
 * here as data objects, which keeps equality and toString tied to the single instance.
 */
sealed class LoginAnalyticsEvents(eventName: String, id: Int, sticky: Boolean) : AnalyticsEvent(eventName, id, sticky) {
    data object SamsaraLoginButtonClicked : LoginAnalyticsEvents("samsara_login_button_clicked", 4, false)

    data object EleosEldSelectorButtonClicked : LoginAnalyticsEvents("eleos_eld_selector_button_clicked", 4, false)

    data object EleosOverlayCloseButtonClicked : LoginAnalyticsEvents("eleos_overlay_close_button_clicked", 4, false)

    data object EleosOverlayReturnHomeButtonClicked : LoginAnalyticsEvents("eleos_overlay_return_home_button_clicked", 4, false)

    data object GeotabEldSelectorButtonClicked : LoginAnalyticsEvents("geotab_eld_selector_button_clicked", 4, false)

    data object GeotabOverlayCloseButtonClicked : LoginAnalyticsEvents("geotab_overlay_close_button_clicked", 4, false)

    data object GeotabOverlayOpenButtonClicked : LoginAnalyticsEvents("geotab_overlay_open_button_clicked", 4, false)

    data object MotiveLoginButtonClicked : LoginAnalyticsEvents("motive_login_button_clicked", 4, false)

    data object TspSelectorButtonClicked : LoginAnalyticsEvents("tsp_selector_button_clicked", 4, false)

    data object StandaloneLoginButtonClicked : LoginAnalyticsEvents("standalone_login_button_clicked", 4, false)
}

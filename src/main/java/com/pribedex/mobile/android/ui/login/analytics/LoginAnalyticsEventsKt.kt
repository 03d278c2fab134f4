/*
 * Maps the ELD chosen on the login screen to a button-click analytics event and sends it through
 * the AnalyticsHelper. The function first resolves a localized button label, then picks the
 * matching LoginAnalyticsEvents object. Both choices fall back to the standalone login case for
 * null or any other Eld value.
 */
@file:JvmName("LoginAnalyticsEventsKt")

package com.pribedex.mobile.android.ui.login.analytics

import android.content.Context
import com.pribedex.mobile.android.R
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.domain.session.models.Eld
import com.pribedex.mobile.app.core.ui.analytics.events.CommonUxEvent
import com.pribedex.mobile.app.core.ui.analytics.events.trackUxEvent

/**
 * A Context is needed only to read string resources, so the label sent varies with the device
 * language while the event name does not.
 */
fun AnalyticsHelper.trackLoginButtonClick(context: Context, eld: Eld?) {
    val buttonName: String = when (eld) {
        Eld.SAMSARA -> context.getString(R.string.log_in_screen_login_samsara_button)
        Eld.MOTIVE -> context.getString(R.string.log_in_screen_login_motive_button)
        Eld.GEOTAB -> context.getString(R.string.log_in_screen_login_geotab_eld_button)
        Eld.ELEOS -> context.getString(R.string.log_in_screen_login_eleos_eld_button)
        else -> context.getString(R.string.log_in_screen_login_button)
    }

    // These branches must stay in step with the label mapping above. For example, Eld.MOTIVE pairs
    // the motive label with MotiveLoginButtonClicked, while null pairs the generic label with
    // StandaloneLoginButtonClicked.
    val trackEvent = when (eld) {
        Eld.SAMSARA -> CommonUxEvent.CustomButtonEvent(
            buttonName = buttonName,
            LoginAnalyticsEvents.SamsaraLoginButtonClicked,
            pageName = "log_in_screen"
        )

        Eld.MOTIVE -> CommonUxEvent.CustomButtonEvent(
            buttonName = buttonName,
            LoginAnalyticsEvents.MotiveLoginButtonClicked,
            pageName = "log_in_screen"
        )

        // This case and the next report selector-button events rather than login-button events.
        Eld.GEOTAB -> CommonUxEvent.CustomButtonEvent(
            buttonName = buttonName,
            LoginAnalyticsEvents.GeotabEldSelectorButtonClicked,
            pageName = "log_in_screen"
        )

        Eld.ELEOS -> CommonUxEvent.CustomButtonEvent(
            buttonName = buttonName,
            LoginAnalyticsEvents.EleosEldSelectorButtonClicked,
            pageName = "log_in_screen"
        )
        else -> CommonUxEvent.CustomButtonEvent(
            buttonName = buttonName,
            LoginAnalyticsEvents.StandaloneLoginButtonClicked,
            pageName = "log_in_screen"
        )
    }

    // Every call sends one event, and nothing here filters out repeated taps.
    trackUxEvent(trackEvent)
}

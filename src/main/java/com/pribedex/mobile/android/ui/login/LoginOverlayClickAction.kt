/*
 * Zero-argument click handlers on the login screen that report a UX analytics event. caseIndex 0
 * closes the overlay held in state and resets that state. Any other value reports the toggle using
 * the Boolean held in state. Both use a localized name from context and the page name
 * log_in_screen.
 */
package com.pribedex.mobile.android.ui.login

import android.content.Context
import androidx.compose.runtime.MutableState
import com.pribedex.mobile.android.R
import com.pribedex.mobile.android.ui.login.analytics.LoginAnalyticsEvents
import com.pribedex.mobile.android.ui.login.eld.LoginOverlayConfiguration
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.ui.analytics.events.CommonUxEvent
import com.pribedex.mobile.app.core.ui.analytics.events.trackUxEvent

class LoginOverlayClickAction(
    val helper: AnalyticsHelper,
    val context: Context,
    val state: MutableState<Any?>,
    val caseIndex: Int
) : () -> Any {

    override fun invoke(): Any = when (caseIndex) {
        0 -> {
            // Only ELEOS and GEOTAB produce a close event. A null or other configuration falls
            // through to the reset.
            val selectedOverlayConfig = state.value as LoginOverlayConfiguration?

            if (selectedOverlayConfig == LoginOverlayConfiguration.ELEOS) {
                helper.trackUxEvent(
                    CommonUxEvent.CustomButtonEvent(
                        buttonName = context.getString(R.string.close),
                        customButtonEvent = LoginAnalyticsEvents.EleosOverlayCloseButtonClicked,
                        pageName = "log_in_screen"
                    )
                )
            }

            if (state.value as LoginOverlayConfiguration? ==
                LoginOverlayConfiguration.GEOTAB
            ) {
                helper.trackUxEvent(
                    CommonUxEvent.CustomButtonEvent(
                        buttonName = context.getString(R.string.close),
                        customButtonEvent = LoginAnalyticsEvents.GeotabOverlayCloseButtonClicked,
                        pageName = "log_in_screen"
                    )
                )
            }

            // The reset runs after the tracking calls, because they read state.value to choose the
            // event.
            state.value = null
            Unit
        }
        else -> {
            // The state is read, not toggled. It must hold a Boolean, or the cast throws.
            val isChecked = state.value as Boolean
            helper.trackUxEvent(
                CommonUxEvent.CustomToggleEvent(
                    toggleName = context.getString(R.string.tsp_purchased_string),
                    toggleState = isChecked,
                    customToggleEventName = LoginAnalyticsEvents.TspSelectorButtonClicked,
                    pageName = "log_in_screen"
                )
            )

            Unit
        }
    }
}

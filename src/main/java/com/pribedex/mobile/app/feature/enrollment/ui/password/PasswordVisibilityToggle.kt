/*
 * Two no-argument callbacks that each flip a shared boolean state, then log an analytics event
 * describing the new value.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.password

import androidx.compose.runtime.MutableState
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.ui.analytics.events.CommonUxEvent
import com.pribedex.mobile.app.core.ui.analytics.events.trackUxEvent
import com.pribedex.mobile.app.feature.enrollment.analytics.EnrollmentAnalyticsEvents

internal class PasswordVisibilityToggle(
    private val analyticsHelper: AnalyticsHelper,
    private val visibleState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        visibleState.value = !visibleState.value
        // Built after the flip, so toggleState carries the new visibility: hidden to shown sends
        // true.
        analyticsHelper.trackUxEvent(
            CommonUxEvent.CustomToggleEvent(
                toggleName = "password_visibility_toggle",
                toggleState = visibleState.value,
                customToggleEventName = EnrollmentAnalyticsEvents.EnrollmentPasswordMaskToggleClicked,
                pageName = "enrollment"
            )
        )
    }
}

private class FeedbackBannerMenuToggle(
    private val analyticsHelper: AnalyticsHelper,
    private val expandedState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        expandedState.value = !expandedState.value
        // Branches on the value after the flip: true sends MenuOpened and false sends MenuClosed,
        // both for the same banner and screen names.
        analyticsHelper.trackUxEvent(
            if (expandedState.value) {
                CommonUxEvent.MenuOpened("customer_feedback_banner", "user_profile_screen")
            } else {
                CommonUxEvent.MenuClosed("customer_feedback_banner", "user_profile_screen")
            }
        )
    }
}

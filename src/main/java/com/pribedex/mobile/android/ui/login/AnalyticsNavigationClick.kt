/*
 * Wraps a navigation callback so that a click first records an analytics event and then runs the
 * callback. The class is itself a () -> Unit, so an instance can be passed straight to a button's
 * onClick. The integer kind picks the event: 0 and 1 log a plain enrollment event, 2 to 4 record
 * the same next-button event tagged with different screen names, and any other value records an
 * onboarding next-button UX event. In every branch the logging call comes before onClick, so if
 * that call throws, the callback does not run.
 */
package com.pribedex.mobile.android.ui.login

import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.ui.analytics.events.CommonUxEvent
import com.pribedex.mobile.app.core.ui.analytics.events.trackUxEvent
import com.pribedex.mobile.app.feature.enrollment.analytics.EnrollmentAnalyticsEvents
import com.pribedex.mobile.app.feature.enrollment.analytics.trackScreenButtonClick
import com.pribedex.mobile.app.feature.onboarding.analytics.OnboardingAnalyticsEvents
import com.pribedex.mobile.app.feature.onboarding.analytics.OnboardingAnalyticsProperties

/**
 * Logs the analytics event selected by [actionKind], then runs [onClick].
 */
class AnalyticsNavigationClick(
    private val analyticsHelper: AnalyticsHelper,
    private val onClick: () -> Unit,
    private val actionKind: Int,
) : () -> Unit {
    override fun invoke() {
        // Any Int outside 0..4, negatives included, falls to the else branch, so an unknown kind
        // still logs the onboarding event instead of nothing.
        when (actionKind) {
            0 -> {
                analyticsHelper.logEvent(EnrollmentAnalyticsEvents.SignUpButtonClicked)
                onClick()
            }

            1 -> {
                analyticsHelper.logEvent(EnrollmentAnalyticsEvents.LoginButtonClicked)
                onClick()
            }

            2 -> {
                // Kinds 2, 3 and 4 differ only in screenName. Another enrollment step with its own
                // screen name needs another branch like these.
                analyticsHelper.trackScreenButtonClick(
                    buttonLabel = "next",
                    event = EnrollmentAnalyticsEvents.EnrollmentNextButtonClicked,
                    screenName = "tell_us_about_yourself",
                )
                onClick()
            }

            3 -> {
                analyticsHelper.trackScreenButtonClick(
                    buttonLabel = "next",
                    event = EnrollmentAnalyticsEvents.EnrollmentNextButtonClicked,
                    screenName = "services_and_pricing",
                )
                onClick()
            }

            4 -> {
                analyticsHelper.trackScreenButtonClick(
                    buttonLabel = "next",
                    event = EnrollmentAnalyticsEvents.EnrollmentNextButtonClicked,
                    screenName = "send_verification_screen",
                )
                onClick()
            }

            else -> {
                // Unlike kinds 2 to 4, this branch goes through the common UX event path. Its page
                // name is onboarding and it carries a screen-name property as an extra.
                analyticsHelper.trackUxEvent(
                    event = CommonUxEvent.CustomButtonEvent(
                        buttonName = "next",
                        customButtonEvent = OnboardingAnalyticsEvents.OnboardingNextButtonClicked,
                        customExtras = setOf(OnboardingAnalyticsProperties.ScreenNameProperty()),
                        pageName = "onboarding",
                    ),
                )
                onClick()
            }
        }
    }
}

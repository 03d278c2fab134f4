/*
 * Adapts a Boolean toggle callback so that each toggle change goes to the callback and is then
 * reported as a custom toggle UX event through the analytics helper. The toggle name, event name
 * and extras depend on eventType, which is fixed at construction. An instance can be used anywhere
 * a (Boolean) -> Unit is expected.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.payment

import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.ui.analytics.events.CommonUxEvent
import com.pribedex.mobile.app.core.ui.analytics.events.trackUxEvent
import com.pribedex.mobile.app.feature.enrollment.analytics.EnrollmentAnalyticsEvents
import com.pribedex.mobile.app.feature.enrollment.analytics.EnrollmentAnalyticsProperties

// eventType 0 tracks the autopay toggle, any other value the marketing agreement toggle
class ToggleEventHandler(
    private val callback: (Boolean) -> Unit,
    private val analyticsHelper: AnalyticsHelper,
    private val eventType: Int
) : (Boolean) -> Unit {
    override fun invoke(isEnabled: Boolean) {
        when (eventType) {
            0 -> {
                // The callback runs before tracking, so the toggle state is applied even if
                // tracking throws.
                callback(isEnabled)
                analyticsHelper.trackUxEvent(
                    CommonUxEvent.CustomToggleEvent(
                        toggleName = "autopay_toggle",
                        toggleState = isEnabled,
                        customToggleEventName = EnrollmentAnalyticsEvents.EnrollmentPaymentAutopayToggleClicked,
                        pageName = "enrollment"
                    )
                )
            }
            else -> {
                // Any eventType other than 0, including negative values, takes this branch.
                callback(isEnabled)
                analyticsHelper.trackUxEvent(
                    CommonUxEvent.CustomToggleEvent(
                        toggleName = "marketing_agreement",
                        toggleState = isEnabled,
                        customToggleEventName = EnrollmentAnalyticsEvents.EnrollmentMarketingAgreementClicked,
                        customExtras = mutableSetOf<EnrollmentAnalyticsProperties.ScreenNameProperty>().apply {
                            // Only the marketing event carries a screen name extra; the autopay
                            // event sets no extras.
                            add(
                                EnrollmentAnalyticsProperties.ScreenNameProperty(
                                    screenName = "tell_us_about_yourself"
                                )
                            )
                        },
                        pageName = "enrollment"
                    )
                )
            }
        }
    }
}

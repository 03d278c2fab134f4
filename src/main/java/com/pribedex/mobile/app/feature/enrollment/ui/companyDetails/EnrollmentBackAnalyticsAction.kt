/*
 * Maps a fixed integer index to one analytics report on an enrollment screen: invoking the
 * instance runs the branch picked by the index given at construction, using the held
 * AnalyticsHelper. Most branches record a back-button click with the same event and a screen-name
 * string that differs per index. Indices 0, 8 and 9 record a photo-selector click instead, and
 * index 5 records two events. Any index not matched, including 11, negatives and larger values,
 * falls through to the send-verification back click, so an unexpected index still produces a
 * report rather than an error.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.companyDetails

import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.ui.analytics.events.CommonUxEvent
import com.pribedex.mobile.app.core.ui.analytics.events.trackUxEvent
import com.pribedex.mobile.app.feature.enrollment.analytics.EnrollmentAnalyticsEvents
import com.pribedex.mobile.app.feature.enrollment.analytics.EnrollmentAnalyticsProperties
import com.pribedex.mobile.app.feature.enrollment.analytics.trackBackButtonClick
import com.pribedex.mobile.app.feature.enrollment.analytics.trackPhotoSelectorClick

/**
 * Analytics action chosen by [actionIndex]; most report a back-button click
 * for one enrollment screen.
 */
class EnrollmentBackAnalyticsAction(
    private val analyticsHelper: AnalyticsHelper,
    private val actionIndex: Int,
) : () -> Unit {
    /**
     * Nothing is cached or de-duplicated, so invoking the same instance twice sends its events
     * twice.
     */
    override fun invoke() {
        when (actionIndex) {
            0 -> analyticsHelper.trackPhotoSelectorClick()
            1 -> analyticsHelper.trackBackButtonClick(
                EnrollmentAnalyticsEvents.EnrollmentBackButtonClicked,
                "company_details",
            )
            2 -> analyticsHelper.trackBackButtonClick(
                EnrollmentAnalyticsEvents.EnrollmentBackButtonClicked,
                "review_sign_up",
            )
            3 -> analyticsHelper.trackBackButtonClick(
                EnrollmentAnalyticsEvents.EnrollmentBackButtonClicked,
                "enrollment_login_screen",
            )
            4 -> analyticsHelper.trackBackButtonClick(
                EnrollmentAnalyticsEvents.EnrollmentBackButtonClicked,
                "add_payment_method",
            )
            5 -> {
                // Index 5 is the only branch that also records the enrollment as canceled, tagging
                // the services-and-pricing screen name as a custom extra before the ordinary back
                // click below.
                analyticsHelper.trackUxEvent(
                    CommonUxEvent.CustomButtonEvent(
                        buttonName = "back",
                        customButtonEvent = EnrollmentAnalyticsEvents.EnrollmentCanceled,
                        customExtras = setOf(
                            EnrollmentAnalyticsProperties.ScreenNameProperty("services_and_pricing"),
                        ),
                        pageName = "enrollment",
                    ),
                )
                analyticsHelper.trackBackButtonClick(
                    EnrollmentAnalyticsEvents.EnrollmentBackButtonClicked,
                    "services_and_pricing",
                )
            }
            6 -> analyticsHelper.trackBackButtonClick(
                EnrollmentAnalyticsEvents.EnrollmentBackButtonClicked,
                "import_vehicles",
            )
            7 -> analyticsHelper.trackBackButtonClick(
                EnrollmentAnalyticsEvents.EnrollmentBackButtonClicked,
                "your_vehicles",
            )
            // Indices 8 and 9 behave exactly like index 0.
            8 -> analyticsHelper.trackPhotoSelectorClick()
            9 -> analyticsHelper.trackPhotoSelectorClick()
            10 -> analyticsHelper.trackBackButtonClick(
                EnrollmentAnalyticsEvents.EnrollmentBackButtonClicked,
                "enter_verification_screen",
            )
            else -> analyticsHelper.trackBackButtonClick(
                EnrollmentAnalyticsEvents.EnrollmentBackButtonClicked,
                "send_verification_screen",
            )
        }
    }
}

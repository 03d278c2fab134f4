/*
 * Handles a retry tap. It first logs a named button event for the enrollment page, then starts
 * sign-in again through the login ViewModel. It implements () -> Unit, so an instance can be
 * passed directly as a click callback.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.login

import android.content.Context
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.common.util.findActivity
import com.pribedex.mobile.app.core.ui.analytics.events.CommonUxEvent
import com.pribedex.mobile.app.core.ui.analytics.events.trackUxEvent
import com.pribedex.mobile.app.feature.enrollment.analytics.EnrollmentAnalyticsEvents

internal class RetryButtonClickHandler(
    private val analyticsHelper: AnalyticsHelper,
    private val viewModel: EnrollmentLoginViewModel,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        analyticsHelper.trackUxEvent(
            CommonUxEvent.CustomButtonEvent(
                buttonName = "retry",
                customButtonEvent = EnrollmentAnalyticsEvents.EnrollmentRetryButtonClicked,
                pageName = "enrollment",
            ),
        )
        // findActivity resolves the hosting activity from the context, because displayLogin needs
        // a ComponentActivity.
        viewModel.displayLogin(context.findActivity())
    }
}

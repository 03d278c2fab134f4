/*
 * Acts on a pending next-button request once the submission state settles. The state flag marks a
 * request as pending.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.payment

import androidx.compose.runtime.MutableState
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.ui.state.LCE
import com.pribedex.mobile.app.feature.enrollment.analytics.EnrollmentAnalyticsEvents
import com.pribedex.mobile.app.feature.enrollment.analytics.trackScreenButtonClick

internal fun handleNextButtonClick(
    lce: LCE<*, *>,
    onNext: () -> Unit,
    analyticsHelper: AnalyticsHelper,
    onAddPaymentMethod: () -> Unit,
    state: MutableState<Boolean>,
) {
    // On Content, the flag is cleared before onNext, tracking and onAddPaymentMethod run, so the
    // request is handled once. While the state is neither Content nor Error, nothing happens and
    // the flag stays set for a later call.
    if (state.value && lce is LCE.Content<*>) {
        state.value = false
        onNext()
        trackScreenButtonClick(
            analyticsHelper = analyticsHelper,
            buttonLabel = "next",
            eventType = EnrollmentAnalyticsEvents.EnrollmentNextButtonClicked,
            screenContext = "add_payment_method",
        )
        onAddPaymentMethod()
    }
    // On Error, the request is simply dropped. No navigation or tracking happens.
    if (state.value && lce is LCE.Error) {
        state.value = false
    }
}

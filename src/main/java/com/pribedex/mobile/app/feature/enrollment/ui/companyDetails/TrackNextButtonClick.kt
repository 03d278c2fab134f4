/*
 * Acts on the next button once the loading state holds Content. It logs the company_details next
 * click, clears the view model's loading state and then calls onNext. Any other state, including
 * null, leaves everything untouched.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.companyDetails

import androidx.compose.runtime.State

import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.ui.state.LCE
import com.pribedex.mobile.app.feature.enrollment.analytics.EnrollmentAnalyticsEvents
import com.pribedex.mobile.app.feature.enrollment.analytics.trackScreenButtonClick

import kotlinx.coroutines.flow.update

private suspend fun trackNextButtonClick(
    analyticsHelper: AnalyticsHelper,
    model: EnrollmentCompanyDetailsViewModel,
    onNext: () -> Unit,
    stateValue: State<LCE<*, Unit>?>
) {
    // Proceed only once the state holds content
    if (stateValue.value is LCE.Content<Unit>) {
        analyticsHelper.trackScreenButtonClick(
            buttonLabel = "next",
            event = EnrollmentAnalyticsEvents.EnrollmentNextButtonClicked,
            screenName = "company_details",
        )
        // Clearing to null happens before onNext, so the Content result is not kept in the flow
        // once navigation starts.
        model.loadingStateFlow.update { null }
        onNext()
    }
}

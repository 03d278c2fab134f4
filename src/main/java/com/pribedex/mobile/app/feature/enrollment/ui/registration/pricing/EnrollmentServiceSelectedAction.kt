/*
 * Handles the tap on the pricing screen's next button. It logs an analytics event carrying the
 * chosen offering's name, saves the selected offering id through the view model's preferences
 * repository, then runs the caller's callback. Because it is a function type, an instance can be
 * passed straight in as a click handler.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.registration.pricing

import androidx.lifecycle.viewModelScope
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.ui.analytics.events.CommonUxEvent
import com.pribedex.mobile.app.core.ui.analytics.events.trackUxEvent
import com.pribedex.mobile.app.feature.enrollment.analytics.EnrollmentAnalyticsEvents
import com.pribedex.mobile.app.feature.enrollment.analytics.EnrollmentAnalyticsProperties
import kotlinx.coroutines.launch

class EnrollmentServiceSelectedAction(
    private val analyticsHelper: AnalyticsHelper,
    private val state: EnrollmentPricingState,
    private val viewModel: EnrollmentPricingViewModel,
    private val onSelected: () -> Unit
) : () -> Unit {

    override fun invoke() {
        // The event is logged before the id check below, so it is sent even when no offering is
        // selected. A null offering name is sent as an empty string.
        analyticsHelper.trackUxEvent(
            CommonUxEvent.CustomButtonEvent(
                "next",
                // when button for service selection are clicked
                EnrollmentAnalyticsEvents.EnrollmentServiceSelected,
                setOf(
                    // with value of selected service option
                    EnrollmentAnalyticsProperties.EnrollmentServiceOptionProperty(
                        state.offeringName ?: ""
                    )
                ),
                "enrollment"
            )
        )
        // When no offering is selected, !! throws NullPointerException, so neither the save nor
        // the callback runs.
        val selected = state.selectedOfferingId!!

        // The save runs in the view model scope and is not awaited, so onSelected can run before
        // the write finishes.
        viewModel.viewModelScope.launch {
            viewModel.userPreferencesRepository.saveSelectedOffering(
                selected
            )
        }
        onSelected()
    }
}

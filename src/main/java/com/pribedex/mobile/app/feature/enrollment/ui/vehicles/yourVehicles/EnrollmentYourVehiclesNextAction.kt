package com.pribedex.mobile.app.feature.enrollment.ui.vehicles.yourVehicles

import androidx.compose.runtime.State

import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.ui.state.LCE
import com.pribedex.mobile.app.feature.enrollment.analytics.EnrollmentAnalyticsEvents
import com.pribedex.mobile.app.feature.enrollment.analytics.trackScreenButtonClick

/**
 * The screen's "Next" action: when [lceState] holds Content it clears the view model's three
 * state flows, reports the Next button click and then calls [onNext].
 */
internal class EnrollmentYourVehiclesNextAction(
    private val model: EnrollmentYourVehiclesViewModel,
    private val analytics: AnalyticsHelper,
    private val onNext: () -> Unit,
    private val lceState: State<LCE<*, *>>,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Any state other than Content ignores the click: nothing is cleared and no click is
        // reported.
        if (lceState.value is LCE.Content) {
            model.resetVinValidityLCE()
            model.mutableSaveState.value = null
            model.mutablePostState.value = null
            analytics.trackScreenButtonClick(
                "next",
                EnrollmentAnalyticsEvents.EnrollmentNextButtonClicked,
                "your_vehicles",
            )
            // Called last, so whatever it starts already sees all three flows as null and the
            // click as reported.
            onNext()
        }
    }
}

/*
 * Wires the enrollment confirmation screen into navigation. Registration adds a destination for
 * EnrollmentConfirmationDestination routes that calls progressStep first and then shows
 * EnrollmentConfirmationScreen with onNext. navigateToEnrollmentConfirmation builds that route
 * from a UUID and applies the options the caller supplies.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.confirmation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions
import com.pribedex.mobile.app.feature.enrollment.ui.ProgressStepLambda
import com.pribedex.mobile.app.feature.enrollment.ui.common.enrollmentDestination
import com.pribedex.mobile.app.feature.enrollment.ui.confirmation.views.EnrollmentConfirmationScreen
import java.util.UUID

fun NavGraphBuilder.registerEnrollmentConfirmationDestination(
    progressStep: ProgressStepLambda,
    onNext: () -> Unit,
) {
    enrollmentDestination<EnrollmentConfirmationDestination> { entry ->
        progressStep()
        EnrollmentConfirmationScreen(
            onNext = onNext
        )
    }
}

fun NavController.navigateToEnrollmentConfirmation(
    id: UUID,
    builder: NavOptionsBuilder.() -> Unit,
) {
    // The UUID is turned into a String because the route class stores the id as a String, and
    // navOptions(builder) turns the caller's lambda into NavOptions.
    navigate(
        route = EnrollmentConfirmationDestination(
            enrollmentId = id.toString()
        ),
        navOptions = navOptions(builder)
    )
}

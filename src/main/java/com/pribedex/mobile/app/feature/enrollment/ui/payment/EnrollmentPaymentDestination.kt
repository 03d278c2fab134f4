/*
 * Wires the enrollment payment step into navigation. The navigate call sends the enrollment UUID
 * as a string inside the route. The destination parses that string back to a UUID, reports
 * progress, and hands the payment screen a completion callback bound to that id.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.payment

import androidx.compose.runtime.remember
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions
import androidx.navigation.toRoute
import com.pribedex.mobile.app.feature.enrollment.ui.ProgressStepLambda
import com.pribedex.mobile.app.feature.enrollment.ui.common.enrollmentDestination
import com.pribedex.mobile.app.feature.enrollment.ui.login.EnrollmentIdCallback
import java.util.UUID

internal fun NavGraphBuilder.addEnrollmentPaymentDestination(
    progressStep: ProgressStepLambda,
    onComplete: (UUID) -> Unit,
) = enrollmentDestination<EnrollmentPaymentMethodRoute> { entry ->
    val enrollmentId = UUID.fromString(entry.toRoute<EnrollmentPaymentMethodRoute>().enrollmentId)
    progressStep()
    // Keyed on both inputs, so the same callback instance survives recomposition until the
    // callback or the id changes.
    val onCompleteWithId = remember(onComplete, enrollmentId) { EnrollmentIdCallback(onComplete, enrollmentId) }
    EnrollmentPaymentScreen(onNext = onCompleteWithId)
}

internal fun NavController.navigateToEnrollmentPayment(
    id: UUID,
    builder: NavOptionsBuilder.() -> Unit,
) {
    this.navigate(EnrollmentPaymentMethodRoute(id.toString()), navOptions(builder))
}

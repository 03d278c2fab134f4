/*
 * Defines the enrollment graph's starting route and a composable that forwards the user to the
 * step the shared navigation view model reports. The composable does not render a step itself.
 * Whenever the state changes and names a current step, it navigates to the screen for that step.
 */
package com.pribedex.mobile.app.feature.enrollment.ui

import kotlinx.serialization.Serializable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import com.pribedex.mobile.android.ui.common.navigation.navgraph.NavGraphActionLambda
import com.pribedex.mobile.app.feature.enrollment.ui.common.enrollmentDestination
import com.pribedex.mobile.app.feature.enrollment.ui.common.EnrollmentNavigationViewModel
import com.pribedex.mobile.app.feature.enrollment.ui.companyDetails.navigateToEnrollmentCompanyDetails
import com.pribedex.mobile.app.feature.enrollment.ui.confirmation.navigateToEnrollmentConfirmation
import com.pribedex.mobile.app.feature.enrollment.ui.fleet.navigateToEnrollmentFleet
import com.pribedex.mobile.app.feature.enrollment.ui.login.navigateToEnrollmentLogin
import com.pribedex.mobile.app.feature.enrollment.ui.password.navigateToEnrollmentPassword
import com.pribedex.mobile.app.feature.enrollment.ui.payment.navigateToEnrollmentPayment
import com.pribedex.mobile.app.feature.enrollment.ui.registration.RegistrationActionLambda
import com.pribedex.mobile.app.feature.enrollment.ui.registration.navigateToEnrollmentRegistration
import com.pribedex.mobile.app.feature.enrollment.ui.vehicles.navigateToEnrollmentVehicles
import com.pribedex.mobile.app.feature.enrollment.ui.verification.navigateToEnrollmentVerification

/**
 * Serializable so it can serve as a typed navigation route. The id is absent unless a caller
 * supplies one.
 */
@Serializable
internal data class EnrollmentStartingDestination(
    val enrollmentId: String? = null,
)

/**
 * Registers the placeholder destination that the enrollment graph opens on.
 */
internal fun NavGraphBuilder.enrollmentStartingDestination(
    navController: NavController,
    ownerProvider: NavGraphActionLambda,
) {
    /**
     * For each back stack entry of this route, content is built from navController and
     * ownerProvider.
     */
    enrollmentDestination<EnrollmentStartingDestination> { entry ->
        EnrollmentStartingDestinationContent(navController, ownerProvider)(this, entry)
    }
}

@Composable
internal fun EnrollmentStartingDestination(
    navController: NavController,
    sharedViewModelStoreOwner: ViewModelStoreOwner,
) {
    // The view model is scoped to the shared owner rather than this entry. Screens using the same
    // owner therefore read the same instance, and it outlives this destination.
    val viewModel =
        hiltViewModel<EnrollmentNavigationViewModel>(
            viewModelStoreOwner = sharedViewModelStoreOwner
        )

    val uiState by viewModel.state.collectAsState()

    // Keyed on the state, so the effect reruns only when the state changes by equality. Each
    // distinct state that carries a step triggers one navigation.
    LaunchedEffect(key1 = uiState) {
        // A null step means nothing is decided yet, so the user stays on this destination.
        if (uiState.currentStep != null) {
            val enrollmentId = uiState.enrollmentId
            // Branches follow the declaration order of EnrollmentStep
            when (uiState.currentStep!!.ordinal) {
                // Ordinals 0 and 1 both open registration. Here the id may be null, and a null id
                // passes null through.
                0 -> navController.navigateToEnrollmentRegistration(enrollmentId?.value)
                1 -> navController.navigateToEnrollmentRegistration(enrollmentId?.value)
                // From ordinal 2 on, the id is asserted non-null, so a missing id throws
                // NullPointerException.
                2 -> navController.navigateToEnrollmentFleet(enrollmentId!!.value, false) {}
                3 -> navController.navigateToEnrollmentVerification(enrollmentId!!.value)
                // Password receives the id object itself rather than its value.
                4 -> navController.navigateToEnrollmentPassword(enrollmentId!!) {}
                5 -> navController.navigateToEnrollmentLogin(enrollmentId!!.value) {}
                6 -> navController.navigateToEnrollmentCompanyDetails(enrollmentId!!.value)
                7 -> navController.navigateToEnrollmentVehicles(enrollmentId!!.value, RegistrationActionLambda(12))
                8 -> navController.navigateToEnrollmentPayment(enrollmentId!!.value) {}
                // Any ordinal above 9 reaches the else branch and throws.
                9 -> navController.navigateToEnrollmentConfirmation(enrollmentId!!.value) {}
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}

package com.pribedex.mobile.app.feature.enrollment.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavController

import com.pribedex.mobile.app.feature.enrollment.ui.common.EnrollmentNavigationViewModel
import com.pribedex.mobile.app.feature.enrollment.ui.common.components.SingleParamCheckLambda
import com.pribedex.mobile.app.feature.enrollment.ui.companyDetails.navigateToEnrollmentCompanyDetails
import com.pribedex.mobile.app.feature.enrollment.ui.confirmation.navigateToEnrollmentConfirmation
import com.pribedex.mobile.app.feature.enrollment.ui.fleet.FleetDispatchLambda
import com.pribedex.mobile.app.feature.enrollment.ui.fleet.navigateToEnrollmentFleet
import com.pribedex.mobile.app.feature.enrollment.ui.login.navigateToEnrollmentLogin
import com.pribedex.mobile.app.feature.enrollment.ui.password.navigateToEnrollmentPassword
import com.pribedex.mobile.app.feature.enrollment.ui.payment.navigateToEnrollmentPayment
import com.pribedex.mobile.app.feature.enrollment.ui.registration.RegistrationActionLambda
import com.pribedex.mobile.app.feature.enrollment.ui.registration.navigateToEnrollmentRegistration
import com.pribedex.mobile.app.feature.enrollment.ui.vehicles.navigateToEnrollmentVehicles
import com.pribedex.mobile.app.feature.enrollment.ui.verification.navigateToEnrollmentVerification

/**
 * Navigates away from this placeholder destination to the screen for the current enrollment step,
 * using the view model shared across enrollment.
 */
@Composable
internal fun EnrollmentStartingDestination(
    navController: NavController,
    sharedViewModelStoreOwner: ViewModelStoreOwner,
) {
    // Scoped to the shared owner rather than this entry, so every enrollment screen reads and
    // writes the same navigation state.
    val viewModel =
        hiltViewModel<EnrollmentNavigationViewModel>(
            viewModelStoreOwner = sharedViewModelStoreOwner
        )

    val uiState by viewModel.state.collectAsState()

    // Keyed on the whole state, so the effect reruns on any state change. A null currentStep never
    // navigates.
    LaunchedEffect(key1 = uiState) {
        if (uiState.currentStep != null) {
            val enrollmentId = uiState.enrollmentId
            // Branches follow the declaration order of EnrollmentStep
            when (uiState.currentStep!!.ordinal) {
                // Steps 0 and 1 accept a null enrollmentId. Every later step asserts it is
                // non-null and throws if it is missing. Reordering EnrollmentStep reroutes these
                // branches.
                0 -> navController.navigateToEnrollmentRegistration(enrollmentId)
                1 -> navController.navigateToEnrollmentRegistration(enrollmentId)
                2 -> navController.navigateToEnrollmentFleet(enrollmentId!!, false, SingleParamCheckLambda(26))
                3 -> navController.navigateToEnrollmentVerification(enrollmentId!!)
                4 -> navController.navigateToEnrollmentPassword(enrollmentId!!, FleetDispatchLambda(5))
                5 -> navController.navigateToEnrollmentLogin(enrollmentId!!, FleetDispatchLambda(3))
                6 -> navController.navigateToEnrollmentCompanyDetails(enrollmentId!!)
                7 -> navController.navigateToEnrollmentVehicles(enrollmentId!!, RegistrationActionLambda(12))
                8 -> navController.navigateToEnrollmentPayment(enrollmentId!!, FleetDispatchLambda(20))
                9 -> navController.navigateToEnrollmentConfirmation(enrollmentId!!, SingleParamCheckLambda(7))
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}

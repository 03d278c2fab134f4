/*
 * Registers the Your Vehicles screen in the navigation graph and supplies a call that opens it for
 * an enrollment id. The destination reads the enrollment id from the back-stack entry and gets a
 * ViewModelStoreOwner from the supplied lambda. Only when that owner is non-null does it build the
 * navigation view model, report the progress step and show the screen. Both screen callbacks pass
 * the id and the latest collected navigation state to the caller's lambdas.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.vehicles.yourVehicles

import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.navOptions
import androidx.navigation.toRoute

import com.pribedex.mobile.android.ui.common.navigation.navgraph.NavGraphActionLambda
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentId
import com.pribedex.mobile.app.feature.enrollment.ui.ProgressStepLambda
import com.pribedex.mobile.app.feature.enrollment.ui.common.EnrollmentNavigationViewModel
import com.pribedex.mobile.app.feature.enrollment.ui.common.EnrollmentNavigationViewModelState
import androidx.lifecycle.ViewModelStoreOwner
import com.pribedex.mobile.app.feature.enrollment.ui.common.enrollmentDestination
import com.pribedex.mobile.app.feature.enrollment.ui.registration.pricing.EnrollmentPricingRoute

import java.util.UUID

/**
 * Navigation destination for the Your Vehicles screen.
 *
 * This destination uses the enrollmentDestination wrapper.
 */
fun NavGraphBuilder.addEnrollmentYourVehiclesDestination(
    storeOwnerProvider: NavGraphActionLambda,
    progressStep: ProgressStepLambda,
    shouldShowBackDestination: (enrollmentId: EnrollmentId?, state: EnrollmentNavigationViewModelState) -> Unit,
    onNext: (enrollmentId: EnrollmentId?, state: EnrollmentNavigationViewModelState) -> Unit,
) {
    enrollmentDestination<EnrollmentYourVehiclesRoute> { entry ->
        val screenRoute = entry.toRoute<EnrollmentPricingRoute>()
        // A null id string leaves enrollmentId null; a string that is not a UUID makes
        // UUID.fromString throw IllegalArgumentException.
        val enrollmentId = screenRoute.enrollmentId?.let { EnrollmentId(UUID.fromString(it)) }
        // Remembered per back-stack entry, so the provider runs once per entry rather than on
        // every recomposition; a null result skips the whole screen.
        val viewModel = remember(entry) { storeOwnerProvider() as ViewModelStoreOwner? }

        if (viewModel != null) {
            // Scoped to the supplied owner, so every screen using the same owner shares one
            // EnrollmentNavigationViewModel instance.
            val navViewModel: EnrollmentNavigationViewModel = hiltViewModel(viewModel)
            val navState by navViewModel.state.collectAsStateWithLifecycle()

            progressStep()

            EnrollmentYourVehiclesScreen(
                onNext = { onNext(enrollmentId, navState) },
                onBack = { shouldShowBackDestination(enrollmentId, navState) }
            )
        }
    }
}

/**
 * Navigate to the Your Vehicles screen.
 */
fun NavController.navigateToEnrollmentYourVehicles(enrollmentId: UUID) {
    navigate(
        route = EnrollmentYourVehiclesRoute(enrollmentId = enrollmentId.toString()),
        navOptions = navOptions {
            // Keeps a second copy of this screen off the back stack when it is already on top.
            launchSingleTop = true
        }
    )
}

/*
 * Acts as the starting destination of the enrollment vehicles flow, waiting for the shared
 * enrollment navigation state before forwarding to one of two vehicle screens. Invoke gets a
 * ViewModelStoreOwner from the supplied lambda and the Hilt view model scoped to that owner, then
 * collects its state and navigates once a current step exists.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.vehicles

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

import com.pribedex.mobile.android.ui.common.navigation.navgraph.NavGraphActionLambda
import com.pribedex.mobile.app.core.domain.enrollment.common.models.fleet.EnrollmentFleetTravelTypes
import com.pribedex.mobile.app.feature.enrollment.ui.common.EnrollmentNavigationViewModel
import com.pribedex.mobile.app.feature.enrollment.ui.vehicles.importvehicles.navigateToEnrollmentImportVehicles
import com.pribedex.mobile.app.feature.enrollment.ui.vehicles.yourVehicles.navigateToEnrollmentYourVehicles

internal class EnrollmentVehiclesStartingDestinationContent(
    private val navController: NavController,
    private val storeOwnerProvider: NavGraphActionLambda
) {

    @SuppressLint("UnusedContentLambdaTargetStateParameter")
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // The owner is fetched again only when the back stack entry changes. If the lambda yields
        // null, nothing is shown and no navigation happens.
        val viewModelStoreOwner = remember(entry) {
            storeOwnerProvider() as ViewModelStoreOwner?
        }
        viewModelStoreOwner?.let {
            val viewModel =
                hiltViewModel<EnrollmentNavigationViewModel>(
                    viewModelStoreOwner = it
                )
            val state = viewModel.state.collectAsStateWithLifecycle()

            // Keyed on the whole state, so each new state value restarts the effect. The
            // enrollmentId must be non-null once currentStep is set.
            LaunchedEffect(state.value) {
                if (state.value.currentStep != null) {
                    // A null DOT-owner flag counts as false. A DOT owner with any travel type
                    // other than interstate therefore goes to your vehicles.
                    val isDOTOwner = state.value.isDOTOwner ?: false
                    if (isDOTOwner && state.value.fleetTravelType == EnrollmentFleetTravelTypes.INTERSTATE) {
                        navController.navigateToEnrollmentImportVehicles(state.value.enrollmentId!!.value)
                    } else {
                        navController.navigateToEnrollmentYourVehicles(state.value.enrollmentId!!.value)
                    }
                }
            }
        }

    }
}

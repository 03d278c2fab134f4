/*
 * Builds the enrollment vehicles nested navigation graph and provides a helper to enter it. Three
 * destinations share one NavController, and the import and your-vehicles screens are linked
 * through callbacks that call navigateTo helpers. A successful import goes to your vehicles. From
 * your vehicles, the next action is passed to the caller's shouldShowBackDestination, and the back
 * decision picks import or company details from the screen state.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.vehicles

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navigation
import com.pribedex.mobile.android.ui.common.navigation.navgraph.NavGraphActionLambda
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentId
import com.pribedex.mobile.app.core.domain.enrollment.common.models.fleet.EnrollmentFleetTravelTypes
import com.pribedex.mobile.app.feature.enrollment.ui.ProgressStepLambda
import com.pribedex.mobile.app.feature.enrollment.ui.companyDetails.navigateToEnrollmentCompanyDetails
import com.pribedex.mobile.app.feature.enrollment.ui.vehicles.importvehicles.enrollmentImportVehiclesDestination
import com.pribedex.mobile.app.feature.enrollment.ui.vehicles.importvehicles.navigateToEnrollmentImportVehicles
import com.pribedex.mobile.app.feature.enrollment.ui.vehicles.yourVehicles.addEnrollmentYourVehiclesDestination
import com.pribedex.mobile.app.feature.enrollment.ui.vehicles.yourVehicles.navigateToEnrollmentYourVehicles
import java.util.UUID

/**
 * The starting and your-vehicles destinations share storeOwnerProvider, and progressStep is passed
 * to import and your vehicles.
 */
fun NavGraphBuilder.enrollmentVehiclesDestination(
    storeOwnerProvider: NavGraphActionLambda,
    navController: NavController,
    progressStep: ProgressStepLambda,
    shouldShowBackDestination: (EnrollmentId) -> Unit
) {
    // Using the class as the start destination relies on every EnrollmentVehiclesStartingRoute
    // field having a default.
    navigation<EnrollmentVehiclesNavGraph>(
        startDestination = EnrollmentVehiclesStartingRoute::class,
    ) {

        // enrollment vehicles starting destination
        enrollmentVehiclesStartingDestination(
            navController = navController,
            storeOwnerProvider
        )

        // import vehicles destination
        enrollmentImportVehiclesDestination(
            progressStep = progressStep,
            // Step back
            onBack = { id -> navController.navigateToEnrollmentCompanyDetails(id!!.value, true) },
            onImportVehiclesSuccess = { id -> navController.navigateToEnrollmentYourVehicles(id!!.value) }
        )

        // your vehicles destination
        addEnrollmentYourVehiclesDestination(
            storeOwnerProvider = storeOwnerProvider,
            progressStep = progressStep,
            onNext = { id, _ -> shouldShowBackDestination(id!!) },
            shouldShowBackDestination = { id, state ->
                state.apply {
                    // interstate DOT owners import their vehicles before company details
                    if (this.isDOTOwner == true && this.fleetTravelType == EnrollmentFleetTravelTypes.INTERSTATE) {
                        // Only isDOTOwner exactly true together with INTERSTATE reaches this
                        // branch, and a null isDOTOwner counts as not true. As in every callback
                        // here, id is unwrapped with !!, so a null id throws instead of
                        // navigating.
                        navController.navigateToEnrollmentImportVehicles(id!!.value)
                    } else {
                        // Every other state, including intrastate or a null travel type, goes to
                        // company details with the flag true, the same call that import's onBack
                        // makes.
                        navController.navigateToEnrollmentCompanyDetails(id!!.value, true)
                    }
                }
            }
        )

    }
}

/**
 * Enters the vehicles graph for one enrollment. The UUID is converted with toString because the
 * route stores a String.
 */
fun NavController.navigateToEnrollmentVehicles(
    id: UUID,
    navigationOptions: NavOptionsBuilder.() -> Unit,
) {
    // The caller's options builder is applied unchanged, so any back stack popping is entirely up
    // to the caller.
    this.navigate(
        route = EnrollmentVehiclesNavGraph(
            enrollmentId = id.toString()
        ),
        builder = navigationOptions
    )
}

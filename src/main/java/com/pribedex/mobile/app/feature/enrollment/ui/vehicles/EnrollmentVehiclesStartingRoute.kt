/*
 * Defines the vehicles graph's starting route, with an optional enrollment id and an onBack flag
 * that defaults to false. It registers the route through enrollmentDestination, building content
 * from the NavController and store owner provider and invoking it with the destination scope and
 * back stack entry.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.vehicles

import kotlinx.serialization.Serializable
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import com.pribedex.mobile.android.ui.common.navigation.navgraph.NavGraphActionLambda
import com.pribedex.mobile.app.feature.enrollment.ui.common.enrollmentDestination

@Serializable
data class EnrollmentVehiclesStartingRoute(
    val enrollmentId: String? = null,
    val onBack: Boolean = false,
)

fun NavGraphBuilder.enrollmentVehiclesStartingDestination(
    navController: NavController,
    storeOwnerProvider: NavGraphActionLambda
) {
    enrollmentDestination<EnrollmentVehiclesStartingRoute> { entry ->
        EnrollmentVehiclesStartingDestinationContent(navController, storeOwnerProvider)(this, entry)
    }
}

package com.pribedex.mobile.app.feature.enrollment.ui.vehicles

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder

import com.pribedex.mobile.android.ui.common.navigation.navgraph.NavGraphActionLambda
import com.pribedex.mobile.app.feature.enrollment.ui.common.enrollmentDestination

/**
 * Registers this screen, whose content moves on to a vehicles screen once enrollment state has a
 * current step.
 */
fun NavGraphBuilder.enrollmentVehiclesStartingDestination(
    navController: NavController,
    storeOwnerProvider: NavGraphActionLambda
) {
    enrollmentDestination { entry ->
        EnrollmentVehiclesStartingDestinationContent(navController, storeOwnerProvider)(this, entry)
    }
}

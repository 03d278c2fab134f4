/*
 * Registers the import-vehicles screen in the navigation graph and provides the call that
 * navigates to it. Navigation passes the id as a string route argument. The destination parses
 * that id back, reports the progress step, and hands the id to both screen callbacks.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.vehicles.importvehicles

import androidx.compose.runtime.remember
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.navOptions
import androidx.navigation.toRoute

import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentId
import com.pribedex.mobile.app.feature.enrollment.ui.ProgressStepLambda
import com.pribedex.mobile.app.feature.enrollment.ui.common.enrollmentDestination
import com.pribedex.mobile.app.feature.enrollment.ui.registration.pricing.EnrollmentPricingRoute
import com.pribedex.mobile.app.feature.enrollment.ui.vehicles.importvehicles.views.EnrollmentImportVehiclesScreen

import java.util.UUID

fun NavGraphBuilder.enrollmentImportVehiclesDestination(
    progressStep: ProgressStepLambda,
    onBack: (EnrollmentId?) -> Unit,
    onImportVehiclesSuccess: (EnrollmentId?) -> Unit
) {
    // A null id stays null, while a string that is not a valid UUID makes UUID.fromString throw.
    enrollmentDestination<EnrollmentImportVehiclesRoute> { backStackEntry ->
        val enrollmentId = backStackEntry
            .toRoute<EnrollmentPricingRoute>()
            .enrollmentId
            ?.let { id -> EnrollmentId(UUID.fromString(id)) }
        progressStep()

        // remember rebuilds each callback only when the id or the outer callback changes, so the
        // lambdas stay stable across recompositions.
        EnrollmentImportVehiclesScreen(
            onNext = remember(enrollmentId, onImportVehiclesSuccess) { { onImportVehiclesSuccess(enrollmentId) } },
            onBack = remember(enrollmentId, onBack) { { onBack(enrollmentId) } }
        )
    }
}

fun NavController.navigateToEnrollmentImportVehicles(
    id: UUID,
    onBack: Boolean = true
) {
    navigate(
        route = EnrollmentImportVehiclesRoute(id.toString(), onBack),
        navOptions = navOptions {
            // This avoids pushing a second copy when this route is already on top of the back
            // stack.
            launchSingleTop = true
        }
    )
}

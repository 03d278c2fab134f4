/*
 * Adds the loading route, whose screen reports a vehicle id that may be null and is passed on to
 * drive-mode navigation.
 */
package com.pribedex.mobile.tsp.ui.common.navigation.destination

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleId
import com.pribedex.mobile.app.core.ui.components.navigation.Screen
import com.pribedex.mobile.tsp.ui.loading.TspLoadingScreen

/**
 * navigateToDriveMode runs once the loading screen reports the integrated vehicle.
 */
fun NavGraphBuilder.addTspLoadingDestination(
    navigateToDriveMode: (VehicleId) -> Unit
) {
    composable(Screen.TspLoading.route) {
        // A null id is dropped by the safe call, so navigateToDriveMode is not called for it.
        TspLoadingScreen({ vehicleId -> vehicleId?.let(navigateToDriveMode) })
    }
}

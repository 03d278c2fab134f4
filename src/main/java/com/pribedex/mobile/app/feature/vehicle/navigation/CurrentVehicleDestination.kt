/*
 * Registers the current-vehicle screen and navigates to it under one of two route strings, chosen
 * by tspEnabled. A graph build registers only the route for the flag it is given, and the tsp
 * variant of the screen is built without a back callback.
 */
package com.pribedex.mobile.app.feature.vehicle.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.composable
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleId
import com.pribedex.mobile.app.feature.vehicle.CurrentVehicleScreen

/**
 * The navOptions builder lambda is turned into a NavOptions object before the navigate call.
 */
fun NavController.navigateToCurrentVehicleDestination(
    tspEnabled: Boolean,
    navOptions: NavOptionsBuilder.() -> Unit,
) {
    // The route must match the one registered by addCurrentVehicleDestination for the same
    // tspEnabled, or navigate throws for an unknown route.
    navigate(
        if (tspEnabled) {
            "tsp_current_vehicle_destination_route"
        } else {
            "current_vehicle_destination_route"
        },
        androidx.navigation.navOptions(navOptions)
    )
}

fun NavGraphBuilder.addCurrentVehicleDestination(
    tspEnabled: Boolean,
    navigateToSelectVehicle: (VehicleId) -> Unit,
    onBackClick: () -> Unit,
) {
    composable(
        if (tspEnabled) {
            "tsp_current_vehicle_destination_route"
        } else {
            "current_vehicle_destination_route"
        }
    ) {
        // onBackClick is only forwarded in the non-tsp branch, so in the tsp variant it is never
        // invoked.
        if (tspEnabled) {
            CurrentVehicleScreen(navigateToSelectVehicle)
        } else {
            CurrentVehicleScreen(navigateToSelectVehicle, onBackClick)
        }
    }
}

package com.pribedex.mobile.app.feature.vehicle.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleId
import com.pribedex.mobile.app.feature.vehicle.SelectVehicleScreen

/**
 * selectVehicleNavigation defaults to a no-op, so selections are dropped unless a caller supplies one.
 */
fun NavGraphBuilder.addSelectVehicleDestination(
    selectVehicleNavigation: (VehicleId) -> Unit = {},
    navigationUp: () -> Unit
) {
    composable("select_vehicle_destination_route") {
        SelectVehicleScreen(selectVehicleNavigation, navigationUp)
    }
}

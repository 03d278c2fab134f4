/*
 * Wires drive mode into Compose navigation. addDriveModeDestination registers a composable route
 * that shows DriveModeScreen. navigateToDriveMode builds a route for one vehicle and navigates to
 * it. Each function chooses between the TspDriveMode and DriveMode screens by a boolean, so the
 * route a caller navigates to must be one that the graph registered.
 */
package com.pribedex.mobile.app.feature.drive.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navOptions
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleId
import com.pribedex.mobile.app.core.ui.components.appScaffold.PrePassAppScaffoldState
import com.pribedex.mobile.app.core.ui.components.navigation.Screen
import com.pribedex.mobile.app.feature.drive.ui.DriveModeScreen

fun NavGraphBuilder.addDriveModeDestination(
    setAddToResultsFalseOnBackPressed: Boolean,
    prePassAppScaffoldState: PrePassAppScaffoldState,
    stopNavigation: () -> Unit,
    setVehicleSelectionNavigation: () -> Unit,
) {
    // Only one of the two routes is registered per call, chosen by the first argument (TSP). TSP and regular drive
    // mode never share a route.
    val (route, arguments) = if (setAddToResultsFalseOnBackPressed) {
        Screen.TspDriveMode.route to Screen.TspDriveMode.arguments
    } else {
        Screen.DriveMode.route to Screen.DriveMode.arguments
    }
    composable(
        route,
        arguments,
    ) {
        // The screen receives the scaffold state and both callbacks as given, and the route
        // arguments are not passed to it here.
        DriveModeScreen(
            prePassAppScaffoldState,
            stopNavigation,
            setVehicleSelectionNavigation
        )
    }
}

fun NavController.navigateToDriveMode(
    isTsp: Boolean,
    vehicleId: String,
    builder: NavOptionsBuilder.() -> Unit,
) {
    val route = if (isTsp) {
        // The raw id string is wrapped in VehicleId before createRoute puts it into the route.
        Screen.TspDriveMode.createRoute(VehicleId(vehicleId))
    } else {
        Screen.DriveMode.createRoute(VehicleId(vehicleId))
    }
    // navOptions(builder) turns the caller's builder lambda into the NavOptions used for this
    // navigation.
    this.navigate(
        route = route,
        navOptions(builder),
    )
}

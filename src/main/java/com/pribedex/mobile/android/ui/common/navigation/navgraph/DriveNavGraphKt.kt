/*
 * Registers the Drive tab's nested graph and wires each feature destination's callbacks to one
 * shared NavHostController. Drive home opens whatever route it reports. Vehicle selection and the
 * current vehicle screen both open drive mode with a vehicle id. Drive mode can go back out or go
 * to vehicle selection. Every transition goes through the same controller, so these screens share
 * one back stack.
 */
package com.pribedex.mobile.android.ui.common.navigation.navgraph

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.pribedex.mobile.android.ui.common.navigation.destination.driveNavHome
import com.pribedex.mobile.app.core.ui.components.appScaffold.PrePassAppScaffoldState
import com.pribedex.mobile.app.core.ui.components.navigation.Modal
import com.pribedex.mobile.app.core.ui.components.navigation.NavGraph
import com.pribedex.mobile.app.core.ui.components.navigation.Screen
import com.pribedex.mobile.app.core.ui.modal.VehicleUnavailableModal
import com.pribedex.mobile.app.core.ui.state.LCE
import com.pribedex.mobile.app.feature.drive.navigation.addDriveModeDestination
import com.pribedex.mobile.app.feature.drive.navigation.navigateToDriveMode
import com.pribedex.mobile.app.feature.vehicle.navigation.addCurrentVehicleDestination
import com.pribedex.mobile.app.feature.vehicle.navigation.addSelectVehicleDestination

/**
 * Nested graph of the Drive tab, starting at the drive home screen.
 *
 * [onVehicleSelected] runs before drive mode is opened from the vehicle selection screen.
 */
fun NavGraphBuilder.driveNavGraph(
    driveStartDestination: LCE<*, String>,
    navController: NavHostController,
    prePassAppScaffoldState: PrePassAppScaffoldState,
    onVehicleSelected: () -> Unit = {},
) {
    navigation(
        route = NavGraph.NavBarNavGraph.Drive.route,
        startDestination = Screen.DriveNavHome.route
    ) {
        // Navigates with default options, so the home entry stays on the back stack below the
        // reported route.
        driveNavHome(driveStartDestination, onContent = { route: String ->
            navController.navigate(route){
            }
        })
        // The selection callback runs onVehicleSelected first and then opens drive mode with the
        // chosen id's value; going up only pops the top entry.
        addSelectVehicleDestination(
            selectVehicleNavigation = { id ->
                onVehicleSelected()
                navController.navigateToDriveMode(false, id.value) {}
            },
            navigationUp = {
                navController.popBackStack()
            },
        )
        addCurrentVehicleDestination(
            false,
            { id ->
                navController.navigateToDriveMode(false, id.value) {}
            },
            {
                // Uses a literal route string; navigating by route fails unless a destination in
                // the graph is registered under exactly this string.
                navController.navigate("select_vehicle_destination_route")
            },
        )
        addDriveModeDestination(
            setAddToResultsFalseOnBackPressed = false,
            prePassAppScaffoldState = prePassAppScaffoldState,
            // Leaves drive mode for the current vehicle screen; drive mode is popped.
            stopNavigation = {
                NavGraphActionLambda(navController, 2).invoke()
            },
            setVehicleSelectionNavigation = {
                navController.navigate(Screen.SelectVehicle.route)
            },
        )
        composable(route = Modal.VehicleStatusFail.route){
            // Dismissing navigates forward to the driver disclaimer without popping, so this modal
            // stays on the back stack beneath it.
            VehicleUnavailableModal(
                onDismiss = {
                    navController.navigate(Modal.DriverDisclaimer.route)
                }
            )
        }
    }
}

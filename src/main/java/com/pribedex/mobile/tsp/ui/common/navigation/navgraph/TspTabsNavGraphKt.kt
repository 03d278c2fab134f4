package com.pribedex.mobile.tsp.ui.common.navigation.navgraph

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.navigation
import com.pribedex.mobile.android.ui.app.ActionDispatcher
import com.pribedex.mobile.android.ui.app.tspstate.TspAppState
import com.pribedex.mobile.app.core.ui.components.appScaffold.PrePassAppScaffoldState
import com.pribedex.mobile.app.core.ui.components.navigation.NavGraph
import com.pribedex.mobile.app.core.ui.components.navigation.Screen
import com.pribedex.mobile.app.feature.drive.navigation.navigateToDriveMode
import com.pribedex.mobile.app.feature.profile.navigation.addTspProfileDestination
import com.pribedex.mobile.app.feature.settings.ui.navigation.settingsDestination
import com.pribedex.mobile.app.feature.vehicle.navigation.addCurrentVehicleDestination
import com.pribedex.mobile.app.feature.drive.navigation.addDriveModeDestination
import com.pribedex.mobile.tsp.ui.common.navigation.destination.addTspAuthFailedDestination
import com.pribedex.mobile.tsp.ui.common.navigation.destination.addTspDriveNavHome
import com.pribedex.mobile.tsp.ui.common.navigation.destination.addTspLoadingDestination
import com.pribedex.mobile.tsp.ui.common.navigation.destination.addTspPermissionDeniedDestination
import com.pribedex.mobile.tsp.ui.common.navigation.destination.addTspDrivePermissionsDestination
import com.pribedex.mobile.tsp.ui.common.navigation.destination.addTspVinNotFoundDestination

/**
 * There are six parameters here, more than the lint limit allows.
 */
@Suppress("LongParameterList")
fun NavGraphBuilder.tspTabsNavGraph(
    driveStartDestination: String,
    navController: NavHostController,
    prePassAppScaffoldState: PrePassAppScaffoldState,
    state: TspAppState,
    dispatcher: ActionDispatcher,
    secondDispatcher : ActionDispatcher,
) {
    // TspTabs holds three nested tab graphs, and the drive tab opens first.
    navigation(
        route = NavGraph.TspTabs.route,
        startDestination = NavGraph.NavBarNavGraph.TspDrive.route
    ) {
        navigation(
            route = NavGraph.NavBarNavGraph.TspDrive.route,
            startDestination = Screen.TspDriveNavHome.route
        ) {

            // Routes from the home destination are passed straight to the controller with no
            // options.
            addTspDriveNavHome(
                startDestination = driveStartDestination,
                navigator = { route -> navController.navigate(route) }
            )

            addTspDrivePermissionsDestination(
                state = state,
                navigateToLoading = { _, vehicleId ->
                    navController.navigateToDriveMode(
                        carSelected = true,
                        vinNumber = vehicleId.value
                    ) {
                        // The loading screen and everything above it are removed, so Back from
                        // drive mode skips the loading screen.
                        popUpTo(route = Screen.TspLoading.route) {
                            inclusive = true
                        }
                    }
                },
                navigateToSettings = navController::navigateToTspSettings
            )

            addTspLoadingDestination(navigateToDriveMode = { vehicleId ->
                navController.navigateToDriveMode(
                    carSelected = true,
                    vinNumber = vehicleId.value
                ) {
                    // If drive mode is already on top, it is reused instead of a second copy being
                    // stacked.
                    launchSingleTop = true
                    popUpTo(route = Screen.TspLoading.route) { inclusive = true }
                }
            })

            addTspAuthFailedDestination(
                state = state,
                navigateToPermissionScreen = navController::navigateToTspDrivePermissions
            )

            addTspVinNotFoundDestination(
                state = state,
                navigateToDriveMode = { vehicle , vehicleId->
                    navController.navigateToDriveMode(carSelected = true, vinNumber = vehicleId.toString()){
                        // The caller's flag decides whether CurrentVehicle itself is also popped
                        // or kept below drive mode.
                        popUpTo(route = Screen.CurrentVehicle.route) { inclusive = vehicle }
                    }

                },
                launcher = secondDispatcher
            )
            addTspPermissionDeniedDestination(
                state = state,
                navigateToSettings = navController::navigateToTspSettings
            )

            // This caller needs no launcher, so an empty one is passed.
            addCurrentVehicleDestination(
                isTspEnabled = true,
                navigateToDriveMode = { vehicleId ->
                    navController.navigateToDriveMode(
                        carSelected = true,
                        vinNumber = vehicleId.value ) {
                    }
                },
                launcher = {},

                )

            addDriveModeDestination(
                isTspEnabled = true,
                prePassAppScaffoldState = prePassAppScaffoldState,
                tspEnableState = { navController.navigateToTspSettings() },
                launcher = {}
            )


        }

        // The literal must equal the route that addTspProfileDestination registers, or the graph
        // has no start destination.
        navigation(
            route = NavGraph.NavBarNavGraph.TspProfile.route,
            startDestination = "tsp_profile_destination_route"
        ) {
            addTspProfileDestination(
                navigateToDriveMode = { vehicleId ->
                    navController.navigateToDriveMode(
                        carSelected = true,
                        vinNumber = vehicleId.value
                    ) {
                        // This is the tab-switch pattern: the tab stack is saved when popping to
                        // the tabs root and restored on return. launchSingleTop stops duplicate
                        // drive screens.
                        popUpTo(route = NavGraph.TspTabs.route) { saveState = true }
                        launchSingleTop = true
                        restoreState = true
                    }

                },

                navigateToSettings = { navController.navigateToTspSettings() },

                showSnackbar = { message -> prePassAppScaffoldState.showSnackbar(message) }
            )
        }


        navigation(
            route = NavGraph.NavBarNavGraph.TspSettings.route,
            startDestination = Screen.TspSettings.route
        ) {
            settingsDestination(
                navigatorTrigger = { vehicleId ->
                    navController.navigateToDriveMode(carSelected = true,vinNumber = vehicleId.value){
                        // This is the same saving and restoring of tab state as the profile tab's
                        // drive navigation.
                        popUpTo(route = NavGraph.TspTabs.route) { saveState = true }
                        launchSingleTop = true
                        restoreState = true
                    }

                },
                route = Screen.TspSettings.route,
            )
        }
    }
}

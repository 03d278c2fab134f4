/*
 * Registers the TSP tab area as a nested navigation graph under TspTabs, with the drive, profile
 * and settings tabs as subgraphs, and drive as the start. Each destination gets callbacks that
 * drive navController. Several of these callbacks go through a tab switch that pops to TspTabs
 * with saveState and restoreState, so a tab's back stack survives moving away from it and back.
 * Inside the drive tab, screens run in sequence from the nav home through permissions and loading
 * to drive mode, and the loading and drive-mode steps pop the screen before them so that Back
 * skips it.
 */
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
 * driveStartDestination reaches only addTspDriveNavHome. The other drive screens are reached by
 * their route constants.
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
    // Because the start destination is the drive subgraph, entering TspTabs opens TspDriveNavHome.
    navigation(
        route = NavGraph.TspTabs.route,
        startDestination = NavGraph.NavBarNavGraph.TspDrive.route
    ) {
        navigation(
            route = NavGraph.NavBarNavGraph.TspDrive.route,
            startDestination = Screen.TspDriveNavHome.route
        ) {

            // The navigator uses default options, so each call pushes a new entry onto the back
            // stack.
            addTspDriveNavHome(
                startDestination = driveStartDestination,
                navigator = { route -> navController.navigate(route) }
            )

            addTspDrivePermissionsDestination(
                state = state,
                navigateToLoading = {
                    // The permissions screen and everything above it are removed, so Back from
                    // the loading screen skips the permissions screen.
                    navController.navigate(Screen.TspLoading.route, TspNavOptions(3))
                },
                navigateToSettings = navController::navigateToTspSettings
            )

            // Loading is removed and the top entry is reused, so Back from drive mode does not
            // return to loading.
            addTspLoadingDestination(navigateToDriveMode = { vehicleId ->
                navController.navigateToDriveMode(
                    true,
                    vehicleId.value
                ) {
                    launchSingleTop = true
                    popUpTo(route = Screen.TspLoading.route) { inclusive = true }
                }
            })

            // Going back to permissions reuses that screen when it is already on top.
            addTspAuthFailedDestination(
                state = state,
                navigateToPermissionScreen = navController::navigateToTspDrivePermissions
            )

            addTspVinNotFoundDestination(
                state = state,
                // dispatcher leaves the TSP flow for login; secondDispatcher sends the app to the
                // background.
                navigateToLogin = { dispatcher() },
                launcher = { secondDispatcher() }
            )
            addTspPermissionDeniedDestination(
                state = state,
                navigateToSettings = navController::navigateToTspSettings
            )

            // Drive mode is opened with an empty options block, so it is pushed onto the current
            // stack and nothing is popped. The second callback does nothing.
            addCurrentVehicleDestination(
                true,
                { vehicleId ->
                    navController.navigateToDriveMode(
                        true,
                        vehicleId.value ) {
                    }
                },
                {},

                )

            // The settings callback switches tabs through navigateToTspSettings. The last callback
            // does nothing.
            addDriveModeDestination(
                true,
                prePassAppScaffoldState,
                { navController.navigateToTspSettings() },
                {}
            )


        }

        // The literal start destination must equal the route that addTspProfileDestination
        // registers, because startDestination is looked up among this subgraph's children.
        navigation(
            route = NavGraph.NavBarNavGraph.TspProfile.route,
            startDestination = "tsp_profile_destination_route"
        ) {
            addTspProfileDestination(
                navigateToDriveMode = { vehicleId ->
                    navController.navigateToDriveMode(
                        true,
                        vehicleId.value
                    ) {
                        // popUpTo is not inclusive here, so the TspTabs graph stays and only the
                        // entries above it are popped and saved. restoreState then brings back any
                        // drive-tab stack saved during an earlier switch.
                        popUpTo(route = NavGraph.TspTabs.route) { saveState = true }
                        launchSingleTop = true
                        restoreState = true
                    }

                },

                navigateToSettings = { navController.navigateToTspSettings() },

                showSnackbar = { message ->
                    prePassAppScaffoldState.snackBarHostState.getSnackBarHostState().showSnackbar(message)
                }
            )
        }


        navigation(
            route = NavGraph.NavBarNavGraph.TspSettings.route,
            startDestination = Screen.TspSettings.route
        ) {
            // Choosing a vehicle in settings uses the same save-and-restore tab switch as the
            // profile tab.
            settingsDestination(
                onItemSelected = { vehicleId ->
                    navController.navigateToDriveMode(true, vehicleId.value){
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

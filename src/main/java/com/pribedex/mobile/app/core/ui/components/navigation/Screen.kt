/*
 * Lists the app's screen destinations as sealed singletons of Destination, grouped into landing,
 * driver, TSP and auth screens. Screens that need input override arguments with typed navArgument
 * declarations. Their keys and types are fixed here and must match the code that builds and reads
 * those routes.
 */
package com.pribedex.mobile.app.core.ui.components.navigation

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument

sealed class Screen : Destination() {
    data object LandingScreen: Screen()
    // DRIVER SCREENS
    data object DriveNavHome: Screen()
    data object Eula: Screen()
    data object Debug: Screen()
    data object VinNotFound: Screen()
    data object Dashboard: Screen()
    data object SelectVehicle: Screen()
    data object CurrentVehicle: Screen()
    // TSP SCREENS
    data object TspDriveNavHome: Screen()
    data object TspLoading : Screen()
    data object TspPermissionDenied : Screen()
    data object TspAuthFailed : Screen()
    data object TspDrivePermissions: Screen()
    // AUTH SCREENS
    data object Login: Screen()

    // DESTINATIONS WITH ARGUMENTS

    data object AddVehiclePhoto : Screen() {
        /**
         * All four arguments are required. Here id is an Int, unlike the Long vehicleId that
         * Modal.SelectedVehicle takes.
         */
        override val arguments: List<NamedNavArgument> =
            listOf(
                navArgument("id") { type = NavType.IntType },
                navArgument("state") { type = NavType.StringType },
                navArgument("plate") { type = NavType.StringType },
                navArgument("carrier") { type = NavType.StringType }
            )
    }

    data object VehiclePhotoEdit : Screen() {
        /**
         * Takes only the Int id, with no state, plate or carrier.
         */
        override val arguments: List<NamedNavArgument> =
            listOf(
                navArgument("id") { type = NavType.IntType }
            )
    }

    data object DriveMode : Screen() {
        /**
         * vehicleId is a String here. imageName is declared nullable, so a null value is accepted
         * for it.
         */
        override val arguments: List<NamedNavArgument> =
            listOf(
                navArgument("vehicleId") { type = NavType.StringType },
                navArgument("imageName") { type = NavType.StringType; nullable = true }
            )
    }

    /**
     * Declares the same two arguments as DriveMode, but separately, so a change to one is not
     * carried over to the other.
     */
    data object TspDriveMode : Screen() {
        override val arguments: List<NamedNavArgument> =
            listOf(
                navArgument("vehicleId") { type = NavType.StringType },
                navArgument("imageName") { type = NavType.StringType; nullable = true }
            )
    }

    /**
     * Settings and TspSettings share their names with NavBarNavGraph objects but are distinct
     * Screen types.
     */
    data object Settings : Screen()
    data object TspSettings : Screen()
}

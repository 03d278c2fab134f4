/*
 * Declares the modal destinations as singletons of a sealed Destination subtype. Modals that need
 * input override arguments with typed navArgument entries, which fix their keys and types.
 */
package com.pribedex.mobile.app.core.ui.components.navigation

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument

sealed class Modal : Destination() {
    data object LocationPermissions: Modal()
    data object VehicleStatusFail: Modal()
    data object DriverDisclaimer: Modal()

    /**
     * fromDebug is a required Boolean with no default value.
     */
    data object ExitDriveMode : Modal() {
        override val arguments: List<NamedNavArgument> =
            listOf(
                navArgument("fromDebug") { type = NavType.BoolType }
            )
    }

    /**
     * vehicleId is parsed as a Long, while vehicleState and vehiclePlate are plain strings.
     */
    data object SelectedVehicle : Modal() {
        override val arguments: List<NamedNavArgument> =
            listOf(
                navArgument("vehicleId") { type = NavType.LongType },
                navArgument("vehicleState") { type = NavType.StringType },
                navArgument("vehiclePlate") { type = NavType.StringType }
            )
    }

}

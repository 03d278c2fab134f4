package com.pribedex.mobile.app.feature.profile.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleId
import com.pribedex.mobile.app.feature.profile.UserProfileScreen
import com.pribedex.mobile.app.libs.designsystem.component.PrePassSnackbarVisuals

fun NavGraphBuilder.addTspProfileDestination(
    navigateToDriveMode: (VehicleId) -> Unit,
    navigateToSettings: () -> Unit,
    showSnackbar: suspend (PrePassSnackbarVisuals) -> Unit,
) {
    // Shows the same profile screen under its own route; it may send the user to drive mode.
    composable(route = "tsp_profile_destination_route") {
        UserProfileScreen(
            onDebugModeClick = navigateToSettings,
            onShowSnackbar = showSnackbar,
            onVehicleSelected = navigateToDriveMode,
        )
    }
}

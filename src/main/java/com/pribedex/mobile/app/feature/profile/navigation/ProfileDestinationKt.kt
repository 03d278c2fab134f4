/*
 * Adds a navigation graph entry that shows the user profile screen and passes the caller's
 * debug-mode and snackbar callbacks straight through.
 */
package com.pribedex.mobile.app.feature.profile.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.pribedex.mobile.app.feature.profile.UserProfileScreen
import com.pribedex.mobile.app.libs.designsystem.component.PrePassSnackbarVisuals

/**
 * Registers the profile destination.
 */
fun NavGraphBuilder.addProfileDestination(
    onDebugModeClick: () -> Unit,
    onShowSnackbar: suspend (PrePassSnackbarVisuals) -> Unit,
) {
    // Callers must navigate with this exact route string to reach the screen.
    composable(route = "profile_destination_route") {
        UserProfileScreen(
            onDebugModeClick = onDebugModeClick,
            onShowSnackbar = onShowSnackbar,
        )
    }
}

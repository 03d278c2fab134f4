package com.pribedex.mobile.tsp.ui.common.navigation.destination

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.pribedex.mobile.android.ui.app.tspstate.TspAppState
import com.pribedex.mobile.app.core.ui.components.navigation.Screen
import com.pribedex.mobile.tsp.ui.denied.TspPermissionDeniedScreen

/**
 * Registers the TSP permission denied screen route in the navigation graph.
 *
 * @param state App state passed to the screen.
 * @param navigateToSettings Navigation action passed to the screen.
 */
fun NavGraphBuilder.addTspPermissionDeniedDestination(
    state: TspAppState,
    navigateToSettings: () -> Unit
) {
    composable(Screen.TspPermissionDenied.route) {
        // Arguments are positional, state then navigateToSettings. TspAuthFailedScreen takes the
        // same two values in reverse order, so check each screen's parameters when copying this block.
        TspPermissionDeniedScreen(
            state,
            navigateToSettings
        )
    }
}

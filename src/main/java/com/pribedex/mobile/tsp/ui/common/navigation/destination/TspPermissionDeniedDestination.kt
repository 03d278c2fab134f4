package com.pribedex.mobile.tsp.ui.common.navigation.destination

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.pribedex.mobile.android.ui.app.tspstate.TspAppState
import com.pribedex.mobile.android.ui.common.navigation.navgraph.NavGraphActionLambda
import com.pribedex.mobile.app.core.ui.components.navigation.Screen
import com.pribedex.mobile.tsp.ui.denied.TspPermissionDeniedScreen

/**
 * Registers the TSP permission denied screen route in the navigation graph.
 *
 * @param appState App state passed to the screen.
 * @param navCallbacks Navigation actions passed to the screen.
 */
fun NavGraphBuilder.tspPermissionDeniedDestination(
    appState: TspAppState,
    navCallbacks: NavGraphActionLambda
) {
    composable(Screen.TspPermissionDenied.route) {
        // Arguments are positional, appState then navCallbacks. TspAuthFailedScreen takes the same
        // two values in reverse order, so check each screen's parameters when copying this block.
        TspPermissionDeniedScreen(
            appState,
            navCallbacks
        )
    }
}

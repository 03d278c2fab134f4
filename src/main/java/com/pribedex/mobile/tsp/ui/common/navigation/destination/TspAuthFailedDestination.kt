package com.pribedex.mobile.tsp.ui.common.navigation.destination

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.pribedex.mobile.android.ui.app.tspstate.TspAppState
import com.pribedex.mobile.android.ui.common.navigation.navgraph.NavGraphActionLambda
import com.pribedex.mobile.app.core.ui.components.navigation.Screen
import com.pribedex.mobile.tsp.ui.loading.auth.TspAuthFailedScreen

/**
 * Registers the auth-failed route. navCallbacks is passed before appState here, the reverse of
 * TspPermissionDeniedScreen, so keep this order.
 */
fun NavGraphBuilder.tspAuthFailedDestination(
    appState: TspAppState,
    navCallbacks: NavGraphActionLambda,
) {

    composable(Screen.TspAuthFailed.route) {
        TspAuthFailedScreen(
            navCallbacks,
            appState,
        )
    }
}

package com.pribedex.mobile.tsp.ui.common.navigation.destination

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.pribedex.mobile.android.ui.app.tspstate.TspAppState
import com.pribedex.mobile.app.core.ui.components.navigation.Screen
import com.pribedex.mobile.tsp.ui.loading.auth.TspAuthFailedScreen

/**
 * Registers the auth-failed route. The navigation callback is passed before the state here, the
 * reverse of TspPermissionDeniedScreen, so keep this order.
 */
fun NavGraphBuilder.addTspAuthFailedDestination(
    state: TspAppState,
    navigateToPermissionScreen: () -> Unit,
) {

    composable(Screen.TspAuthFailed.route) {
        TspAuthFailedScreen(
            navigateToPermissionScreen,
            state,
        )
    }
}

/*
 * Adds the VIN-not-found route, whose screen gets the shared app state plus two callbacks, one for
 * going to login and one named launcher.
 */
package com.pribedex.mobile.tsp.ui.common.navigation.destination

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.pribedex.mobile.android.ui.app.tspstate.TspAppState
import com.pribedex.mobile.app.core.ui.components.navigation.Screen
import com.pribedex.mobile.tsp.ui.loading.vnf.TspVinNotFoundScreen

/**
 * navigateToLogin and launcher are passed positionally after state, so keep this order.
 */
fun NavGraphBuilder.addTspVinNotFoundDestination(
    state: TspAppState,
    navigateToLogin: () -> Unit,
    launcher: () -> Unit
) {
    // The route comes from Screen.VinNotFound, which has no Tsp prefix, unlike the other routes
    // here.
    composable(Screen.VinNotFound.route) {
        // Both callbacks have the type () -> Unit, so swapping them still compiles.
        TspVinNotFoundScreen(
            state,
            navigateToLogin,
            launcher
        )
    }
}

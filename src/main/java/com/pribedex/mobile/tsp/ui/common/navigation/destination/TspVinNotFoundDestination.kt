package com.pribedex.mobile.tsp.ui.common.navigation.destination

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.work.impl.constraints.controllers.a_2
import com.pribedex.mobile.android.ui.app.ActionDispatcher
import com.pribedex.mobile.android.ui.app.tspstate.TspAppState
import com.pribedex.mobile.app.core.ui.components.navigation.Screen
import com.pribedex.mobile.tsp.ui.loading.vnf.TspVinNotFoundScreen

/**
 * routeNavigator and vinNavigator are passed positionally after appState, so keep this order.
 */
fun NavGraphBuilder.tspVinNotFoundDestination(
    appState: TspAppState,
    routeNavigator: a_2,
    vinNavigator: ActionDispatcher
) {
    // The route is Screen.VinNotFound, without the Tsp prefix the other destinations use.
    composable(Screen.VinNotFound.route) {
        TspVinNotFoundScreen(
            appState,
            routeNavigator,
            vinNavigator
        )
    }
}

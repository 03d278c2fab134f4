package com.pribedex.mobile.tsp.ui.common.navigation.destination

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.pribedex.mobile.android.ui.app.tspstate.TspAppState
import com.pribedex.mobile.android.ui.common.navigation.navgraph.NavGraphActionLambda
import com.pribedex.mobile.app.core.ui.components.navigation.Screen
import com.pribedex.mobile.tsp.ui.common.permissions.TspDrivePermissionsScreen

/**
 * onGranted and onDenied have the same type, so swapping them still compiles. They are passed
 * positionally in this order.
 */
fun NavGraphBuilder.tspDrivePermissionsDestination(
    appState: TspAppState,
    onGranted: NavGraphActionLambda,
    onDenied: NavGraphActionLambda
) {
    composable(Screen.TspDrivePermissions.route) {
        TspDrivePermissionsScreen(
            appState,
            onGranted,
            onDenied
        )
    }
}

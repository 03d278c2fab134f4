package com.pribedex.mobile.tsp.ui.common.navigation.destination

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.pribedex.mobile.android.ui.app.tspstate.TspAppState
import com.pribedex.mobile.app.core.ui.components.navigation.Screen
import com.pribedex.mobile.tsp.ui.common.permissions.TspDrivePermissionsScreen

/**
 * navigateToLoading (granted) and navigateToSettings (denied) have the same type, so swapping them
 * still compiles. They are passed positionally in this order.
 */
fun NavGraphBuilder.addTspDrivePermissionsDestination(
    state: TspAppState,
    navigateToLoading: () -> Unit,
    navigateToSettings: () -> Unit
) {
    composable(Screen.TspDrivePermissions.route) {
        TspDrivePermissionsScreen(
            state,
            navigateToLoading,
            navigateToSettings
        )
    }
}

package com.pribedex.mobile.tsp.ui.common.navigation.navgraph

import androidx.navigation.NavController
import com.pribedex.mobile.app.core.ui.components.navigation.Screen

/**
 * Opens the TSP permissions screen, reusing it when it is already on top.
 */
fun NavController.navigateToTspDrivePermissions() {
    navigate(Screen.TspDrivePermissions.route, TspNavOptions(2))
}

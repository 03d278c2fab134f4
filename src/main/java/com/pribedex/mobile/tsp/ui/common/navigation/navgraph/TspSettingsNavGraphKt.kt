package com.pribedex.mobile.tsp.ui.common.navigation.navgraph

import androidx.navigation.NavController
import com.pribedex.mobile.app.core.ui.components.navigation.NavGraph

/**
 * Switches to the TSP settings tab, saving the state of the tab left and restoring this one's.
 */
fun NavController.navigateToTspSettings() {
    navigate(NavGraph.NavBarNavGraph.TspSettings.route, TspNavOptions(7))
}

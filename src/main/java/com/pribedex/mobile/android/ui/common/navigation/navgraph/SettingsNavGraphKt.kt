/*
 * Registers the Settings tab's nested graph, which holds only the settings destination, whose back
 * action returns to the dashboard.
 */
package com.pribedex.mobile.android.ui.common.navigation.navgraph

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.navigation
import com.pribedex.mobile.app.core.ui.components.navigation.NavGraph
import com.pribedex.mobile.app.core.ui.components.navigation.Screen
import com.pribedex.mobile.app.feature.settings.ui.navigation.settingsDestination

/**
 * Nested graph of the Settings tab.
 */
fun NavGraphBuilder.settingsNavGraph(
    navController: NavHostController,
) {
    navigation(
        route = NavGraph.NavBarNavGraph.Settings.route,
        startDestination = Screen.Settings.route,
    ) {
        settingsDestination(
            onBack = {
                navController.navigate(Screen.Dashboard.route) {
                    // Pops any existing dashboard entry and everything above it, settings
                    // included, saving their state, and then pushes a fresh dashboard, so going
                    // back does not leave two dashboard entries.
                    popUpTo(Screen.Dashboard.route) {
                        inclusive = true
                        saveState = true
                    }
                }
            },
            route = Screen.Settings.route,
        )
    }
}

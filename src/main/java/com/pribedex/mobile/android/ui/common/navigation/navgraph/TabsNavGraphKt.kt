/*
 * Groups the Drive, Profile and Settings tab graphs under one tabs route that starts at Drive, and
 * hands the shared controller and scaffold state to the graphs that need them.
 */
package com.pribedex.mobile.android.ui.common.navigation.navgraph

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.navigation
import com.pribedex.mobile.app.core.ui.components.appScaffold.PrePassAppScaffoldState
import com.pribedex.mobile.app.core.ui.components.navigation.NavGraph
import com.pribedex.mobile.app.core.ui.state.LCE

fun NavGraphBuilder.tabsNavGraph(
    driveStartDestination: LCE<*, String>,
    navController: NavHostController,
    prePassAppScaffoldState: PrePassAppScaffoldState,
) {
    navigation(
        route = NavGraph.Tabs.route,
        startDestination = NavGraph.NavBarNavGraph.Drive.route,
    ) {
        // No onVehicleSelected is passed, so vehicle selection uses the default no-op before
        // opening drive mode.
        driveNavGraph(driveStartDestination, navController, prePassAppScaffoldState)
        profileNavGraph(
            navController = navController,
            isEnvSwitcherEnabled = false,
            showSnackbar = { prePassAppScaffoldState.snackBarHostState.getSnackBarHostState().showSnackbar(it) },
        )
        settingsNavGraph(navController)
    }
}

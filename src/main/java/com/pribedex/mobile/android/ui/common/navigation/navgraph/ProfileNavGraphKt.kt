/*
 * Registers the Profile tab's nested graph, which starts at the profile destination, together with
 * a debug screen reached from it.
 */
package com.pribedex.mobile.android.ui.common.navigation.navgraph

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.pribedex.mobile.android.ui.debug.DebugScreen
import com.pribedex.mobile.app.core.ui.components.navigation.NavGraph
import com.pribedex.mobile.app.core.ui.components.navigation.Screen
import com.pribedex.mobile.app.feature.profile.navigation.addProfileDestination
import com.pribedex.mobile.app.libs.designsystem.component.PrePassSnackbarVisuals

/**
 * Nested graph of the Profile tab, including the debug screen.
 */
fun NavGraphBuilder.profileNavGraph(
    navController: NavHostController,
    isEnvSwitcherEnabled: Boolean,
    showSnackbar: suspend (PrePassSnackbarVisuals) -> Unit,
) {
    navigation(
        route = NavGraph.NavBarNavGraph.Profile.route,
        startDestination = "profile_destination_route",
    ) {
        addProfileDestination(
            {
                // popUpTo with inclusive removes the most recent debug entry and everything above
                // it before a new one is pushed, so opening debug again never stacks two debug
                // screens.
                navController.navigate(Screen.Debug.route){
                    popUpTo(Screen.Debug.route){
                        inclusive = true
                    }
                }
            },
            showSnackbar,
        )
        composable(route = Screen.Debug.route) {
            DebugScreen(
                isEnvSwitcherEnabled = isEnvSwitcherEnabled,
                setEnv = {},
                onBack = { route ->
                    navController.navigate(route)
                },
            )
        }
    }
}

package com.pribedex.mobile.android.ui.common.navigation.destination

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.pribedex.mobile.android.ui.common.navigation.NavigationAction
import com.pribedex.mobile.android.ui.login.LoginScreen
import com.pribedex.mobile.app.core.ui.components.appScaffold.PrePassAppScaffoldState
import com.pribedex.mobile.app.core.ui.components.navigation.Screen

fun NavGraphBuilder.loginDestination(
    prePassAppScaffoldState: PrePassAppScaffoldState,
    callback: NavigationAction,
) {
    // Without a popExitTransition, leaving by pop uses the host default; the other three fade only
    // as the IfNeeded helpers decide.
    composable(
        route = Screen.Login.route,
        enterTransition = fadeInTransitionIfNeeded(),
        exitTransition = fadeOutTransitionIfNeeded(),
        popEnterTransition = fadeInTransitionIfNeeded(),
    ) {
        LoginScreen(scaffoldState = prePassAppScaffoldState, callback = callback)
    }
}

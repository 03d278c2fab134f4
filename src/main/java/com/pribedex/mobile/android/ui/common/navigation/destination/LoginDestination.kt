/*
 * Adds the login route, which fades in and out except next to the landing screen, and hands
 * LoginScreen the callback as its close action.
 */
package com.pribedex.mobile.android.ui.common.navigation.destination

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry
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
    // Fade-in looks at the entry being left and fade-out at the entry being entered, so both
    // checks concern the landing screen beside login.
    composable(
        route = Screen.Login.route,
        enterTransition = fadeInTransitionIfNeeded(),
        exitTransition = fadeOutTransitionIfNeeded(),
        popEnterTransition = fadeInTransitionIfNeeded(),
    ) {
        LoginScreen(prePassAppScaffoldState = prePassAppScaffoldState, onClose = callback)
    }
}

// The landing screen slides on its own, so next to it the host default applies instead of a fade.
private fun fadeInTransitionIfNeeded(): AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition? =
    { if (initialState.destination.route == Screen.LandingScreen.route) null else fadeIn(tween()) }

/**
 * E.g. login to landing returns null here, while login to any other route fades out with the
 * default tween.
 */
private fun fadeOutTransitionIfNeeded(): AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition? =
    { if (targetState.destination.route == Screen.LandingScreen.route) null else fadeOut(tween()) }

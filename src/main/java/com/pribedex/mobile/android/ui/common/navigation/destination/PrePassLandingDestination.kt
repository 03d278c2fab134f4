/*
 * Adds the landing route, which slides in from the end edge on forward and back navigation and
 * slides out toward the start, all with the default tween.
 */
package com.pribedex.mobile.android.ui.common.navigation.destination

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.pribedex.mobile.android.ui.common.navigation.NavigationAction
import com.pribedex.mobile.android.ui.login.PrePassLandingScreen
import com.pribedex.mobile.app.core.ui.components.navigation.Screen

fun NavGraphBuilder.prePassLandingDestination(
    primaryCallback: NavigationAction,
    secondaryCallback: NavigationAction,
) {
    composable(
        route = Screen.LandingScreen.route,
        enterTransition = {
            slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.End, tween())
        },
        exitTransition = {
            slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Start, tween())
        },
        popEnterTransition = {
            slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.End, tween())
        },
    ) {
        // Sign-up gets the primary callback and login the secondary, so argument order at the call
        // site decides which button does what.
        PrePassLandingScreen(
            onSignUpClicked = primaryCallback,
            onLoginClicked = secondaryCallback,
        )
    }
}

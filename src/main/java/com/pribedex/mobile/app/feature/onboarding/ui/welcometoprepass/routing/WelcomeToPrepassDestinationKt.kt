package com.pribedex.mobile.app.feature.onboarding.ui.welcometoprepass.routing

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.pribedex.mobile.android.ui.common.navigation.NavigationAction
import com.pribedex.mobile.app.feature.onboarding.ui.welcometoprepass.view.WelcomeToPrepassView

/**
 * Registers the Welcome to PrePass screen within the navigation graph with slide animations.
 *
 * - Navigate: slides toward the start direction, or toward the end direction when the
 *   target entry carries the "onBack" argument
 * - Pop: slides toward the end direction
 * - Transitions use the default tween.
 *
 * Uses the type-safe [WelcomeToPrepassDestination] so the host graph can install it by reference.
 *
 * @param navigationAction navigation dispatcher forwarded to the screen
 */
internal fun NavGraphBuilder.welcomeToPrepassDestination(
    navigationAction: NavigationAction
) {
    // Enter and exit both read "onBack" from the target entry. A missing bundle or key counts as
    // false, so a plain navigate slides toward Start. Pops always slide toward End whatever the
    // argument says, so going back mirrors going forward.
    composable<WelcomeToPrepassDestination>(
        enterTransition = {
            val onBack = targetState.arguments?.getBoolean("onBack") ?: false
            slideIntoContainer(if (onBack) AnimatedContentTransitionScope.SlideDirection.End else AnimatedContentTransitionScope.SlideDirection.Start, animationSpec = tween())
        },
        exitTransition = {
            val onBack = targetState.arguments?.getBoolean("onBack") ?: false
            slideOutOfContainer(if (onBack) AnimatedContentTransitionScope.SlideDirection.End else AnimatedContentTransitionScope.SlideDirection.Start, animationSpec = tween())
        },
        popEnterTransition = {
            slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.End, animationSpec = tween())
        },
        popExitTransition = {
            slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End, animationSpec = tween())
        }
    ) {
        // The screen gets only the dispatcher and reads nothing from the back stack entry.
        WelcomeToPrepassView(
            onNext = navigationAction
        )
    }
}

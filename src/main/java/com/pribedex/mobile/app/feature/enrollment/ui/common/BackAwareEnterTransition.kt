/*
 * Enter transition for enrollment steps. It slides the incoming screen in from a direction chosen
 * by the target entry's STEP_PARAMETERS boolean argument, using a default tween.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.common

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

@Suppress("ObjectPropertyName")
internal object BackAwareEnterTransition :
    (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(transitionScope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
        transitionScope.slideIntoContainer(
            towards =
                if (
                    (transitionScope.targetState.arguments?.getBoolean(STEP_PARAMETERS)) == true
                )
                    AnimatedContentTransitionScope.SlideDirection.Companion.End
                else
                    AnimatedContentTransitionScope.SlideDirection.Companion.Start,
            animationSpec = tween(),
        )
}

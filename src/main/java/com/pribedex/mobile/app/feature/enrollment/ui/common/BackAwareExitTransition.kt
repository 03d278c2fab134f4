/*
 * Exit transition for enrollment steps that slides the leaving screen out. The direction is
 * decided by the STEP_PARAMETERS flag of the entry being navigated to.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.common

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

@Suppress("ObjectPropertyName")
internal object BackAwareExitTransition :
    (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(transitionScope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
        transitionScope.slideOutOfContainer(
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

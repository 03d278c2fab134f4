/*
 * Pop-exit transition registered by enrollmentDestination. It always slides the leaving screen out
 * toward End.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.common

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

@Suppress("ObjectPropertyName")
internal object ForwardExitTransition :
    (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    /**
     * This matches ForwardEnterTransition's direction, so on a back pop both screens move toward
     * End together.
     */
    override fun invoke(transitionScope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
        transitionScope.slideOutOfContainer(
            towards = AnimatedContentTransitionScope.SlideDirection.Companion.End,
            animationSpec = tween(),
        )
}

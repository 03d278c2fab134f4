/*
 * Pop-enter transition registered by enrollmentDestination. It always slides the returning screen
 * in toward End.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.common

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

@Suppress("ObjectPropertyName")
internal object ForwardEnterTransition :
    (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    /**
     * Unlike the back-aware variant, it reads no route arguments. The direction is fixed whatever
     * flags the entry carries.
     */
    override fun invoke(transitionScope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
        transitionScope.slideIntoContainer(
            towards = AnimatedContentTransitionScope.SlideDirection.Companion.End,
            animationSpec = tween(),
        )
}

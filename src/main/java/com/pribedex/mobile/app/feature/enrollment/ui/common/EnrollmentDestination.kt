package com.pribedex.mobile.app.feature.enrollment.ui.common

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

/**
 * Argument key that the back-aware transitions read as a Boolean flag.
 */
internal const val STEP_PARAMETERS = "onBack"

/**
 * Registers an enrollment step for route [T]: it slides in and out by its onBack flag, and back
 * pops slide toward End.
 */
internal inline fun <reified T : Any> NavGraphBuilder.enrollmentDestination(
    noinline content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
) = composable<T>(
    enterTransition = BackAwareEnterTransition,
    exitTransition = BackAwareExitTransition,
    popEnterTransition = ForwardEnterTransition,
    popExitTransition = ForwardExitTransition,
    content = content,
)

/*
 * Renders the enrollment starting screen inside the navigation graph. It passes the screen the
 * held NavController and a ViewModelStoreOwner that the injected lambda supplies on each
 * composition.
 */
package com.pribedex.mobile.app.feature.enrollment.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.lifecycle.ViewModelStoreOwner

import com.pribedex.mobile.android.ui.common.navigation.navgraph.NavGraphActionLambda

internal class EnrollmentStartingDestinationContent(
    private val navController: NavController,
    private val ownerProvider: NavGraphActionLambda,
) {
    @Composable
    operator fun invoke(
        sharedTransitionScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // The lambda's result is cast with a nullable cast. A null result skips rendering
        // entirely. A non-null value that is not a ViewModelStoreOwner throws ClassCastException.
        val owner = ownerProvider() as ViewModelStoreOwner?
        if (owner != null) {
            EnrollmentStartingDestination(
                navController = navController,
                owner,
            )
        }
    }
}

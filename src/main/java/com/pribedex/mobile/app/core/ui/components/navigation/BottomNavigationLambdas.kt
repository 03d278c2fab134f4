/*
 * Holds a ready-made bottom bar composable with Drive selected and item taps ignored.
 */
package com.pribedex.mobile.app.core.ui.components.navigation

import androidx.compose.runtime.Composable

object BottomNavigationLambdas {
    val bottomNavigationLambda: @Composable () -> Unit = {
        BottomNavigation(
            currentScreen = NavGraph.NavBarNavGraph.Drive,
            onItemClick = {}
        )
    }
}

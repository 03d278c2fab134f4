/*
 * Registers a route with no visible content that forwards at once to a caller-chosen destination
 * through the navigator callback.
 */
package com.pribedex.mobile.tsp.ui.common.navigation.destination

import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.pribedex.mobile.app.core.ui.components.navigation.Screen

fun NavGraphBuilder.addTspDriveNavHome(
    startDestination: String,
    navigator: (String) -> Unit,
) {
    composable(Screen.TspDriveNavHome.route) {
        // Navigate to startDestination immediately
        LaunchedEffect(startDestination) {
            // The effect is keyed on startDestination, so recompositions don't repeat this call;
            // it reruns only when the value changes.
            navigator(startDestination)
        }
    }
}

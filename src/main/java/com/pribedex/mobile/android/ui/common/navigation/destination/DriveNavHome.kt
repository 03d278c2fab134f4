/*
 * Registers the drive nav home route as a screen with no UI that passes the loaded start route to
 * the navigator.
 */
package com.pribedex.mobile.android.ui.common.navigation.destination

import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.pribedex.mobile.android.ui.common.navigation.navgraph.RouteNavigator
import com.pribedex.mobile.app.core.ui.components.navigation.Screen
import com.pribedex.mobile.app.core.ui.state.LCE

fun NavGraphBuilder.driveNavHome(
    startDestination: LCE<*, String>,
    onContent: RouteNavigator,
) {
    composable(Screen.DriveNavHome.route) {
        // Reruns when startDestination changes; only Content forwards its value, other states do
        // nothing.
        LaunchedEffect(startDestination) {
            if (startDestination is LCE.Content<String>) {
                onContent.invoke(startDestination.value)
            }
        }
    }

}

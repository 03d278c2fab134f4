/*
 * Adds the EULA route to the navigation graph, showing EulaScreen with the shared scaffold state
 * and handing it the given callback as its back action.
 */
package com.pribedex.mobile.android.ui.common.navigation.destination

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.pribedex.mobile.android.ui.common.navigation.NavigationAction
import com.pribedex.mobile.android.ui.eula.EulaScreen
import com.pribedex.mobile.app.core.ui.components.appScaffold.PrePassAppScaffoldState
import com.pribedex.mobile.app.core.ui.components.navigation.Screen

fun NavGraphBuilder.eulaDestination(
    prePassAppScaffoldState: PrePassAppScaffoldState,
    callback: NavigationAction,
) {
    composable(route = Screen.Eula.route) {
        EulaScreen(prePassAppScaffoldState = prePassAppScaffoldState, onBack = callback)
    }
}

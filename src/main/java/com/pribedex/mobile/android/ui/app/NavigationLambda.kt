/*
 * Navigation callback whose behaviour is picked by caseIndex: it either navigates to a bottom-bar
 * graph or acts as the NavOptionsBuilder block that sets pop and restore options. One class
 * therefore serves both as a click handler and as an options block.
 */
package com.pribedex.mobile.android.ui.app

import androidx.navigation.NavOptionsBuilder
import com.pribedex.mobile.android.ui.app.prepassstate.PrePassAppState
import com.pribedex.mobile.app.core.ui.components.navigation.NavGraph
import com.pribedex.mobile.app.core.ui.state.contentOrNull

/**
 * The argument type depends on caseIndex: 0 expects a NavBarNavGraph, and any other value expects
 * a NavOptionsBuilder receiver. A mismatch throws ClassCastException.
 */
class NavigationLambda(private val state: PrePassAppState, private val caseIndex: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when(caseIndex){
            // Passes a case-2 instance as the options block, so the else branch below configures
            // this navigation.
            0 ->
                state.navController.navigate(
                    (p1 as NavGraph.NavBarNavGraph).route,
                    NavigationLambda(state, 2),
                )
            // Clears the back stack up to and including the graph's start destination.
            1 ->
                (p1 as NavOptionsBuilder).popUpTo(state.navController.graph.startDestinationId) {
                    inclusive = true
                }

            else ->
                (p1 as NavOptionsBuilder).run {
                    // Pops to the starting tabs route when that LCE holds NavGraph content, and
                    // otherwise to NavGraph.Tabs. Saved state lets a tab resume where it was left.
                    popUpTo(
                        (state.navigationState.startingTabsDestination.contentOrNull() as? NavGraph)?.route?: NavGraph.Tabs.route,
                    ) {
                        saveState = true
                    }

                    // Avoid multiple navigations to the same root destination
                    launchSingleTop = true
                    restoreState = true
                }
        }
    }
}

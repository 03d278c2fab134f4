/*
 * Names the nested navigation graphs as sealed Destination singletons, separate from the Screen
 * and Modal leaves.
 */
package com.pribedex.mobile.app.core.ui.components.navigation

sealed class NavGraph : Destination() {
    /**
     * Groups the per-tab graphs for both the driver and TSP bottom bars.
     */
    sealed class NavBarNavGraph : NavGraph() {
        // DRIVER NAVIGATION GRAPHS
        data object Drive : NavBarNavGraph()
        data object Profile : NavBarNavGraph()
        data object Settings : NavBarNavGraph()
        // TSP
        data object TspDrive : NavBarNavGraph()
        data object TspProfile : NavBarNavGraph()
        data object TspSettings : NavBarNavGraph()
    }
    // DRIVER
    data object Tabs : NavGraph()
    // TSP
    data object TspTabs : NavGraph()


}

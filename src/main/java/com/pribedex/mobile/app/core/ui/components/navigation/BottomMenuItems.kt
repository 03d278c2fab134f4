/*
 * A fixed set of bottom navigation entries, each a singleton BottomNavItem that pairs a title
 * string, an icon, a content description and the NavBarNavGraph it opens. Titles come from the
 * pub.devrel.easygradle R class, while icons and descriptions come from this package's R.
 */
package com.pribedex.mobile.app.core.ui.components.navigation

import com.pribedex.mobile.app.core.ui.components.navigation.NavGraph.NavBarNavGraph

object BottomMenuItems {
    object Drive : BottomNavItem(
        titleRes = pub.devrel.easygradle.R.string.drive,
        iconRes = R.drawable.ic_bottomnav_drive,
        descriptionRes = R.string.description_driver_logs,
        graph = NavBarNavGraph.Drive
    )

    object Profile : BottomNavItem(
        titleRes = pub.devrel.easygradle.R.string.profile,
        iconRes = R.drawable.ic_bottomnav_profile,
        descriptionRes = R.string.description_profile,
        graph = NavBarNavGraph.Profile
    )

    object Settings : BottomNavItem(
        titleRes = pub.devrel.easygradle.R.string.settings,
        iconRes = R.drawable.ic_bottomnav_settings,
        descriptionRes = R.string.description_settings,
        graph = NavBarNavGraph.Settings
    )

    /**
     * Shares its title, icon and description with Drive and differs only in its graph,
     * NavBarNavGraph.TspDrive, so BottomNavigation tells the two apart by route.
     */
    object TSPDrive : BottomNavItem(
        titleRes = pub.devrel.easygradle.R.string.drive,
        iconRes = R.drawable.ic_bottomnav_drive,
        descriptionRes = R.string.description_driver_logs,
        graph = NavBarNavGraph.TspDrive
    )

    /**
     * Like TSPDrive, this differs from Profile only in its graph, and TSPSettings likewise mirrors
     * Settings.
     */
    object TSPProfile : BottomNavItem(
        titleRes = pub.devrel.easygradle.R.string.profile,
        iconRes = R.drawable.ic_bottomnav_profile,
        descriptionRes = R.string.description_profile,
        graph = NavBarNavGraph.TspProfile
    )

    object TSPSettings : BottomNavItem(
        titleRes = pub.devrel.easygradle.R.string.settings,
        iconRes = R.drawable.ic_bottomnav_settings,
        descriptionRes = R.string.description_settings,
        graph = NavBarNavGraph.TspSettings
    )
}

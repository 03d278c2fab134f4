/*
 * Builds the bottom bar items, always in Drive, Profile, Settings order.
 */
package com.pribedex.mobile.app.core.ui.components.navigation

fun createBottomMenuItems(): ArrayList<BottomNavItem> {
    return  arrayListOf(
        BottomMenuItems.Drive,
        BottomMenuItems.Profile,
        BottomMenuItems.Settings,
    )
}

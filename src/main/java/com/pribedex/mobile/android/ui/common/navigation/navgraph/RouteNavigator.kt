package com.pribedex.mobile.android.ui.common.navigation.navgraph

/**
 * Navigates to the route it is given.
 */
typealias RouteNavigator = (String) -> Unit

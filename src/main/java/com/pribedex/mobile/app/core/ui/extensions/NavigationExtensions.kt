package com.pribedex.mobile.app.core.ui.extensions

import androidx.navigation.NavBackStackEntry

/**
 * A null entry or a route-less destination never matches; the comparison ignores case.
 */
fun NavBackStackEntry?.matchesRoute(route: String): Boolean {
    if (this != null) {
        return this.destination.route?.equals(
            other = route,
            ignoreCase = true
        ) == true
    }
    return false
}

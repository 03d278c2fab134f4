package com.pribedex.mobile.app.core.ui.extensions

import androidx.navigation.NavBackStackEntry

/**
 * A null entry or a route-less destination never matches; the comparison ignores case. A
 * type-safe route ("a.b.Name/{id}?x={x}") also matches by its class's simple name ("Name").
 */
fun NavBackStackEntry?.matchesRoute(route: String): Boolean {
    if (this != null) {
        return this.destination.route?.let {
            it.equals(other = route, ignoreCase = true) ||
                it.substringBefore('/').substringBefore('?').substringAfterLast('.').equals(route, ignoreCase = true)
        } == true
    }
    return false
}

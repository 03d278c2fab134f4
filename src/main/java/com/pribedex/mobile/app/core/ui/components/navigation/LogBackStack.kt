/*
 * Debug helper that writes the navigation back stack to Logcat, as short route names, each time
 * the top entry changes.
 */
package com.pribedex.mobile.app.core.ui.components.navigation

import android.annotation.SuppressLint
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController

/**
 * The suppression covers reading controller.currentBackStack, which the navigation library marks
 * as restricted API.
 */
@SuppressLint("RestrictedApi")
@Composable
fun LogBackStack(
    controller: NavHostController = rememberNavController(),
) {
    // Observe the current back stack entry.
    val currentBackStackEntry = controller.currentBackStackEntryAsState().value

    // Keyed on the entry object, so the effect re-runs after every navigate or pop, even when the
    // same route is pushed again.
    LaunchedEffect(currentBackStackEntry) {
        // Log the current back stack.
        val backStackRoutes = controller.currentBackStack.value.map { entry ->
            entry.destination.route?.substringAfterLast(".")
        }
        // Each route is cut to its last dot segment, so "a.b.Screen" logs as "Screen"; a route
        // without a dot stays whole, and a null route prints "null".
        Log.d("BackStackLog", "BackStack: ${backStackRoutes.joinToString(", ")}")
    }
}

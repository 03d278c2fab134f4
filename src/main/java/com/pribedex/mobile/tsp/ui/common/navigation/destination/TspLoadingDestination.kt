package com.pribedex.mobile.tsp.ui.common.navigation.destination

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.pribedex.mobile.app.core.ui.components.navigation.Screen
import com.pribedex.mobile.tsp.ui.loading.TspLoadingScreen

/**
 * callback is handed unchanged to TspLoadingScreen.
 */
fun NavGraphBuilder.tspLoadingDestination(
    callback: (Any?) -> Unit
) {
    composable(Screen.TspLoading.route) {
        TspLoadingScreen(callback)
    }
}

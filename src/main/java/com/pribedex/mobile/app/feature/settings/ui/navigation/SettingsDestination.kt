/*
 * Registers the settings screen in a navigation graph under the given route and forwards the
 * item-selection and back callbacks, both of which default to no-ops.
 */
package com.pribedex.mobile.app.feature.settings.ui.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.pribedex.mobile.app.core.domain.vehicle.models.VehicleId
import com.pribedex.mobile.app.feature.settings.ui.views.SettingsScreen

fun NavGraphBuilder.settingsDestination(
    onItemSelected: (VehicleId) -> Unit = {},
    onBack: () -> Unit = {},
    route: String
) {

    composable(route = route) {
        // onBack is passed by position, so it fills SettingsScreen's second parameter.
        SettingsScreen(onItemSelected = onItemSelected, onBack)
    }
}

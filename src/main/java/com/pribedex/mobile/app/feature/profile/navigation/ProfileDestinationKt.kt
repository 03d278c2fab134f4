package com.pribedex.mobile.app.feature.profile.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.pribedex.mobile.android.ui.common.navigation.navgraph.NavGraphActionLambda
import com.pribedex.mobile.app.feature.profile.UserProfileScreen

/**
 * Registers the profile destination.
 */
fun NavGraphBuilder.addProfileDestination(
    navigator: NavGraphActionLambda,
    onHelpClick: (String, String) -> Unit,
) {
    // Navigation finds this screen only by this exact route string, so callers must use it
    // unchanged.
    composable(route = "profile_destination_route") {
        UserProfileScreen(
            navigator = navigator,
            onHelpClick = onHelpClick,
        )
    }
}

package com.pribedex.mobile.app.feature.profile.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.pribedex.mobile.android.ui.common.navigation.navgraph.NavGraphActionLambda
import com.pribedex.mobile.app.feature.profile.UserProfileScreen

fun NavGraphBuilder.addTspProfileDestination(
    onTollVerificationToggled: (Boolean) -> Unit,
    navigator: NavGraphActionLambda,
    onHelpClick: (String, String) -> Unit,
) {
    // Shows the same profile screen under its own route, and also passes along the toll
    // verification toggle callback.
    composable(route = "tsp_profile_destination_route") {
        UserProfileScreen(
            navigator = navigator,
            onHelpClick = onHelpClick,
            onTollVerificationToggled = onTollVerificationToggled,
        )
    }
}

package com.pribedex.mobile.app.feature.enrollment.ui.registration

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import com.pribedex.mobile.android.ui.common.navigation.navgraph.NavGraphActionLambda
import com.pribedex.mobile.app.feature.enrollment.ui.common.enrollmentDestination

/**
 * Registers the registration graph's start, which moves on to pricing or contact once the
 * enrollment state is known.
 */
internal fun NavGraphBuilder.enrollmentRegistrationStartingDestination(
    navController: NavController,
    ownerProvider: NavGraphActionLambda,
) {
    enrollmentDestination<EnrollmentRegistrationStartingRoute> { entry ->
        EnrollmentRegistrationDestinationContent(navController, ownerProvider)(this, entry)
    }
}

/*
 * Renders the registration start destination, which shows nothing itself but watches the shared
 * enrollment navigation state and moves on to the right first screen. It gets a
 * ViewModelStoreOwner from ownerProvider and reads EnrollmentNavigationViewModel scoped to that
 * owner. It then reacts in a LaunchedEffect each time that state changes.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.registration

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.lifecycle.ViewModelStoreOwner
import com.pribedex.mobile.android.ui.common.navigation.navgraph.NavGraphActionLambda
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentStep
import com.pribedex.mobile.app.feature.enrollment.ui.common.EnrollmentNavigationViewModel
import com.pribedex.mobile.app.feature.enrollment.ui.registration.contact.navigateToEnrollmentContact
import com.pribedex.mobile.app.feature.enrollment.ui.registration.pricing.navigateToEnrollmentPricing

internal class EnrollmentRegistrationDestinationContent(
    private val navController: NavController,
    private val ownerProvider: NavGraphActionLambda,
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // The owner is resolved once per back stack entry; if the provider returns null, the
        // content renders nothing and no navigation happens.
        val owner = remember(entry) { ownerProvider() as ViewModelStoreOwner? } ?: return
        val navigationViewModel = hiltViewModel<EnrollmentNavigationViewModel>(owner)
        val navigationState = navigationViewModel.state.collectAsStateWithLifecycle()
        // Keyed on the state value, so the effect restarts whenever the state changes; it does
        // nothing until currentStep is known.
        LaunchedEffect(navigationState.value) {
            if (navigationState.value.currentStep == null) {
                return@LaunchedEffect
            }

            // Only an existing enrollment paused at the CONTACT step resumes at contact; for
            // example, an id with step PRICING, or step CONTACT with no id, goes to pricing.
            val hasReturningEnrollment =
                navigationState.value.enrollmentId != null &&
                        navigationState.value.currentStep == EnrollmentStep.CONTACT
            if (hasReturningEnrollment) {
                navController.navigateToEnrollmentContact()
                return@LaunchedEffect
            }

            navController.navigateToEnrollmentPricing(null, false) {}
        }
    }
}

/*
 * Registers the pricing step as an enrollment navigation destination and provides a typed call to
 * navigate to it. For each back-stack entry, the destination asks backStackOwnerProvider for a
 * ViewModelStoreOwner once. With an owner, it runs initializer, scopes the navigation and
 * registration view models to that owner, sends system back to navigator, and shows the pricing
 * screen. onNext hands the most recently collected navigation state to launchAndDoNothing.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.registration.pricing

import com.pribedex.mobile.app.feature.enrollment.ui.common.EnrollmentNavigationViewModelState
import com.pribedex.mobile.android.ui.common.navigation.navgraph.NavGraphActionLambda
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions

import com.pribedex.mobile.app.feature.enrollment.ui.common.EnrollmentNavigationViewModel
import com.pribedex.mobile.app.feature.enrollment.ui.common.enrollmentDestination
import com.pribedex.mobile.app.feature.enrollment.ui.registration.EnrollmentRegistrationViewModel

import java.util.UUID

fun NavGraphBuilder.enrollmentPricingDestination(
  backStackOwnerProvider: NavGraphActionLambda,
  initializer: () -> Unit,
  launchAndDoNothing: (EnrollmentNavigationViewModelState) -> Unit,
  navigator: NavGraphActionLambda,
) {
  enrollmentDestination<EnrollmentPricingRoute> { entry ->
    val navigationBackStackOwner = remember(entry) { backStackOwnerProvider() as ViewModelStoreOwner? }
    // If the provider returns null, nothing is composed for this entry. A non-null result that is
    // not a ViewModelStoreOwner makes the cast throw.
    if (navigationBackStackOwner != null) {
      // Called directly in the composable body, so it runs on every recomposition, not just once.
      initializer()
      // Passing the provided owner makes hiltViewModel return the instance stored in that owner,
      // not one tied to this entry.
      val model = hiltViewModel<EnrollmentNavigationViewModel>(navigationBackStackOwner)
      val state = model.state.collectAsStateWithLifecycle()
      BackHandler(onBack = remember(navigator) { { navigator() } })
      EnrollmentPricingScreen(
        registrationViewModel = hiltViewModel<EnrollmentRegistrationViewModel>(navigationBackStackOwner),
        navigationViewModel = model,
        onNext = remember(launchAndDoNothing, state) { { launchAndDoNothing(state.value) } },
      )
    }
  }
}

fun NavController.navigateToEnrollmentPricing(
  enrollmentId: UUID?,
  onBack: Boolean,
  builder: NavOptionsBuilder.() -> Unit,
) {
  // A null id stays null in the route, and a UUID is stored as its string form.
  navigate(EnrollmentPricingRoute(enrollmentId?.toString(), onBack), navOptions(builder))
}

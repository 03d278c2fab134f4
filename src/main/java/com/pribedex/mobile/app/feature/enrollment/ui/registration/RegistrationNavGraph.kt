package com.pribedex.mobile.app.feature.enrollment.ui.registration

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.navOptions
import androidx.navigation.navigation
import com.pribedex.mobile.android.ui.common.navigation.navgraph.NavGraphActionLambda
import com.pribedex.mobile.app.feature.enrollment.ui.registration.contact.navigateToEnrollmentContact
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentId
import com.pribedex.mobile.app.feature.enrollment.ui.ProgressStepLambda
import com.pribedex.mobile.app.feature.enrollment.ui.registration.contact.enrollmentContactDestination
import com.pribedex.mobile.app.feature.enrollment.ui.registration.pricing.enrollmentPricingDestination
import com.pribedex.mobile.app.feature.enrollment.ui.registration.pricing.navigateToEnrollmentPricing
import java.util.UUID

/**
 * Registers the enrollment registration flow as a nested nav graph. Its
 * destinations all receive the same view model store owner provider.
 */
fun NavGraphBuilder.enrollmentRegistrationNavGraph(
  navController: NavController,
  pricingOnEnter: ProgressStepLambda,
  contactOnEnter: ProgressStepLambda,
  onEnrollmentCreated: (EnrollmentId) -> Unit,
) {
  // The starting route is shown first whenever this graph is entered; pricing and contact are its
  // other destinations.
  navigation<EnrollmentRegistrationNavGraph>(
    startDestination = EnrollmentRegistrationStartingRoute::class,
  ) {
    // Shared by every destination of this graph to resolve its view model store owner.
    val viewModelStoreOwnerProvider = NavGraphActionLambda(navController, 8)

    enrollmentRegistrationStartingDestination(navController, viewModelStoreOwnerProvider)

    // Pricing and contact both report a created enrollment through onEnrollmentCreated; pricing
    // receives it wrapped together with the nav controller.
    enrollmentPricingDestination(
      viewModelStoreOwnerProvider,
      pricingOnEnter,
      { state ->
        // A created enrollment moves on; otherwise contact details are asked for first.
        if (state.enrollmentId != null) onEnrollmentCreated(state.enrollmentId) else navController.navigateToEnrollmentContact { launchSingleTop = true }
      },
      NavGraphActionLambda(navController, 9),
    )

    // From contact, pricing gets the enrollment id's value, or null when there is none, plus
    // options that remove contact from the back stack.
    enrollmentContactDestination(
      viewModelStoreOwnerProvider = viewModelStoreOwnerProvider,
      contactOnEnter = contactOnEnter,
      onContactConfirmed = onEnrollmentCreated,
      onNavigateToPricing = { enrollmentId ->
        navController.navigateToEnrollmentPricing(enrollmentId?.value, true, RegistrationActionLambda(1))
      },
    )
  }
}

fun NavController.navigateToEnrollmentRegistration(uuid: UUID?) {
  // A null uuid becomes a null route argument, not an empty string.
  navigate(EnrollmentRegistrationNavGraph(uuid?.toString()), navOptions {})
}

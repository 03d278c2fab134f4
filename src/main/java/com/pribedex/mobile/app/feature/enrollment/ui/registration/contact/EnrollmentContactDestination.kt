/*
 * Adds the contact-details step of registration to a nav graph and provides a helper to navigate
 * to it. The screen takes its EnrollmentRegistrationViewModel from the owner that the enclosing
 * graph's provider returns, so it shares that owner with every destination given the same
 * provider. Confirming forwards the enrollment id, and back is handed to the caller.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.registration.contact

import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import com.pribedex.mobile.android.ui.common.navigation.navgraph.NavGraphActionLambda
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentId
import com.pribedex.mobile.app.feature.enrollment.ui.ProgressStepLambda
import com.pribedex.mobile.app.feature.enrollment.ui.common.enrollmentDestination
import com.pribedex.mobile.app.feature.enrollment.ui.registration.EnrollmentRegistrationViewModel
import java.util.UUID

fun NavGraphBuilder.enrollmentContactDestination(
  viewModelStoreOwnerProvider: NavGraphActionLambda,
  contactOnEnter: ProgressStepLambda,
  onContactConfirmed: (EnrollmentId) -> Unit,
  onNavigateToPricing: (EnrollmentId?) -> Unit,
) {
  enrollmentDestination<EnrollmentContactRoute> { entry ->
    // The view model is scoped to the owner supplied by the enclosing graph;
    // nothing is shown while that owner is unavailable.
    val viewModelStoreOwner = remember(entry) {
      // Because remember is keyed on the entry, the owner is resolved once per back-stack entry,
      // not on each recomposition.
      viewModelStoreOwnerProvider.invoke() as ViewModelStoreOwner?
    }

    if (viewModelStoreOwner != null) {
      // This runs on every composition while the owner exists, not only on first entry.
      contactOnEnter.invoke()

      // Hilt returns the instance already stored in this owner, so destinations using the same
      // owner see the same state.
      val viewModel = hiltViewModel<EnrollmentRegistrationViewModel>(viewModelStoreOwner)

      EnrollmentContactScreen(
        model = viewModel,
        onNext = onContactConfirmed,
        onBack = onNavigateToPricing,
      )
    }
  }
}

/**
 * Navigates to the contact destination. [fromRegistration] is carried in the
 * route and defaults to `false`.
 */
fun NavController.navigateToEnrollmentContact(
  subscriptionUuid: UUID? = null,
  fromRegistration: Boolean = false,
  builder: NavOptionsBuilder.() -> Unit = {},
) {
  // A null UUID leaves enrollmentId null in the route. fromRegistration is stored in the route's
  // onBack field.
  navigate(
    route = EnrollmentContactRoute(
      enrollmentId = subscriptionUuid?.toString(),
      onBack = fromRegistration,
    ),
    builder = builder,
  )
}

/*
 * Adds the login destination to a navigation graph and provides a helper that navigates to it. The
 * destination draws nothing until ownerProvider yields a ViewModelStoreOwner. Once an owner
 * exists, the destination gets a navigation view model from that owner. It parses the optional
 * enrollment id into an EnrollmentId, reports the step as shown and shows the login screen. The
 * login and register callbacks each receive the parsed id.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.login

import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.toRoute
import com.pribedex.mobile.android.ui.common.navigation.navgraph.NavGraphActionLambda
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentId
import com.pribedex.mobile.app.feature.enrollment.ui.ProgressStepLambda
import com.pribedex.mobile.app.feature.enrollment.ui.common.EnrollmentNavigationViewModel
import com.pribedex.mobile.app.feature.enrollment.ui.common.enrollmentDestination
import com.pribedex.mobile.app.feature.enrollment.ui.registration.pricing.EnrollmentPricingRoute
import java.util.UUID

public fun NavGraphBuilder.enrollmentLoginDestination(
	ownerProvider: NavGraphActionLambda,
	onShown: ProgressStepLambda,
	onLogin: (EnrollmentId?) -> Unit,
	onRegister: (EnrollmentId?) -> Unit,
) {
	enrollmentDestination<EnrollmentLoginRoute> { entry ->
		val owner = remember(entry) { ownerProvider.invoke() as ViewModelStoreOwner? }
		if (owner != null) {
			// The view model is scoped to the provided owner rather than to this entry, so other
			// destinations that use the same owner share it.
			val navigationViewModel = hiltViewModel<EnrollmentNavigationViewModel>(owner)
			// The enrollment id is read through the pricing route's serializer
			val enrollmentId = entry.toRoute<EnrollmentPricingRoute>().enrollmentId
				?.let { EnrollmentId(UUID.fromString(it)) }
			// Runs on every recomposition of this content, not just once.
			onShown()
			// Both lambdas are rebuilt only when the id or the callback changes, so the screen
			// gets stable references.
			val onLoginClick = remember(enrollmentId, onLogin) { { onLogin(enrollmentId) } }
			val onRegisterClick = remember(enrollmentId, onRegister) { { onRegister(enrollmentId) } }
			// Login goes to onNext and register goes to onBack.
			EnrollmentLoginScreen(navigationViewModel, onNext = onLoginClick, onBack = onRegisterClick)
		}
	}
}

public fun NavController.navigateToEnrollmentLogin(
	id: UUID,
	navOptions: NavOptionsBuilder.() -> Unit,
) {
	// The UUID is stored in the route as its string form.
	navigate(EnrollmentLoginRoute(id.toString()), navOptions)
}

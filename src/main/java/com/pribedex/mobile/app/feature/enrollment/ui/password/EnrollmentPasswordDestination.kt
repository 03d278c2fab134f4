/*
 * Registers the password step of enrollment in a nav graph and adds a helper that navigates to it.
 * The destination reads an optional enrollment id from its route and takes a ViewModelStoreOwner
 * from navGraph(). It then shares a navigation ViewModel scoped to that owner and passes the id to
 * the success and cancel callbacks. The helper turns the id into its string form for the typed
 * route.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.password

import androidx.compose.runtime.remember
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

fun NavGraphBuilder.addEnrollmentPasswordDestination(
    navGraph: NavGraphActionLambda,
    navigationAction: ProgressStepLambda,
    onSuccess: (EnrollmentId?) -> Unit,
    onCancel: (EnrollmentId?) -> Unit
) {
    enrollmentDestination<EnrollmentPasswordRoute> { entry ->
        val parentEntry = remember(entry) {
            // Gives null only when navGraph() returns null. It is remembered per entry, so it is
            // resolved once for each back stack entry.
            navGraph() as ViewModelStoreOwner?
        }
        // A null id gives a null resource. UUID.fromString throws on a malformed string.
        val resource = entry.toRoute<EnrollmentPricingRoute>().enrollmentId?.let {
            EnrollmentId(
                value = UUID.fromString(it),
            )
        }
        // Without a parent owner, nothing is shown and navigationAction is not called.
        if (parentEntry != null) {
            // This is called during composition, so it runs again on each recomposition of this
            // content.
            navigationAction()
            // Scoping the ViewModel to the parent owner lets it be shared by every destination
            // under that owner.
            val model: EnrollmentNavigationViewModel = hiltViewModel(parentEntry)

            // Keying on resource and the callback keeps the lambda the same object across
            // recompositions, and builds a new one only when either changes.
            val onSuccessAction = remember(resource, onSuccess) {
                { onSuccess(resource) }
            }
            val onCancelAction = remember(resource, onCancel) {
                { onCancel(resource) }
            }
            EnrollmentPasswordScreen(
                navigationModel = model,
                onNext = onSuccessAction,
                onBack = onCancelAction
            )
        }
    }
}

fun NavController.navigateToEnrollmentPassword(
    id: EnrollmentId,
    navOptions: NavOptionsBuilder.() -> Unit
) {
    val route = id.value.toString()
    navigate(
        route = EnrollmentPasswordRoute(enrollmentId = route),
        navOptions = androidx.navigation.navOptions(navOptions)
    )
}

package com.pribedex.mobile.app.feature.enrollment.ui.fleet

import com.pribedex.mobile.app.feature.enrollment.ui.common.EnrollmentNavigationViewModelState
import androidx.lifecycle.ViewModelStoreOwner
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions
import androidx.navigation.toRoute
import com.pribedex.mobile.android.ui.common.navigation.navgraph.NavGraphActionLambda
import com.pribedex.mobile.app.feature.enrollment.ui.ProgressStepLambda
import com.pribedex.mobile.app.feature.enrollment.ui.common.EnrollmentNavigationViewModel
import com.pribedex.mobile.app.feature.enrollment.ui.common.enrollmentDestination
import java.util.UUID

/**
 * Enrollment fleet step.
 *
 * @param navAction Lambda that provides the [androidx.lifecycle.ViewModelStoreOwner] the view models are scoped to
 * @param progressStep Lambda invoked when the destination content is composed
 * @param onNavigateFirst Lambda invoked with the route and the navigation state
 * @param onNavigateSecond Lambda invoked with the route and the navigation state
 */
internal fun NavGraphBuilder.enrollmentFleetDestination(
    navAction: NavGraphActionLambda,
    progressStep: ProgressStepLambda,
    onNavigateFirst: (UUID, EnrollmentNavigationViewModelState) -> Unit,
    onNavigateSecond: (UUID, EnrollmentNavigationViewModelState) -> Unit
) {
    // Everything below runs inside the destination's composable content, so each step repeats on
    // every recomposition.
    enrollmentDestination<EnrollmentFleetRoute> { entry ->

        val route = entry.toRoute<EnrollmentFleetRoute>()

        // Resolved once per back stack entry. It is recomputed only when the entry changes, so all
        // view models below share one owner.
        val viewModelStoreOwner = remember(entry) { navAction() as ViewModelStoreOwner? }

        // With no owner, nothing is shown and progressStep is not invoked.
        if (viewModelStoreOwner != null) {

            val navigationViewModel: EnrollmentNavigationViewModel = hiltViewModel(viewModelStoreOwner)

            // Read through the delegate when the navigate lambdas run, so navigation gets the
            // latest state.
            val viewState by navigationViewModel.state.collectAsStateWithLifecycle()

            val viewModel: EnrollmentFleetViewModel = hiltViewModel(viewModelStoreOwner)

            // Parsing validates the id format before it is handed to the view model.
            val enrollmentId = UUID.fromString(route.enrollmentId)
            // Saves the canonical form of the parsed id on every composition. A malformed route id
            // throws before this line.
            viewModel.savedStateHandle["enrollmentId"] = enrollmentId.toString()

            // Invoked on every composition of this content, not only once.
            progressStep()

            // Same owner and type as viewModel above, so this resolves to that same instance.
            EnrollmentFleetScreen(
                model = hiltViewModel(viewModelStoreOwner),
                onNext = { onNavigateFirst(enrollmentId, viewState) },
                onBack = { onNavigateSecond(enrollmentId, viewState) }
            )
        }
    }
}

/**
 * Navigates to the enrollment fleet destination for the enrollment [id].
 */
internal fun NavController.navigateToEnrollmentFleet(
    id: UUID,
    onBack: Boolean,
    builder: NavOptionsBuilder.() -> Unit
) {
    // The route holds the id as a string, so it is stored in canonical UUID form.
    navigate(EnrollmentFleetRoute(enrollmentId = id.toString(), onBack = onBack), navOptions(builder))
}

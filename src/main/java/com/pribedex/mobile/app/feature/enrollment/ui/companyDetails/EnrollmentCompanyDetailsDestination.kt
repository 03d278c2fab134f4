/*
 * Wires the company-details step into a navigation graph and provides a way to navigate to it.
 * When the destination is shown, the view model comes from a parent store owner returned by
 * navGraphAction. The enrollment id from the route is written into that view model's saved-state
 * handle, the progress step is reported, and the screen is composed with callbacks that pass the
 * id back to the caller. navigateToEnrollmentCompanyDetails builds the matching route, so both
 * sides treat the id as a UUID string.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.companyDetails

import androidx.lifecycle.ViewModelStoreOwner
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions
import androidx.navigation.toRoute
import com.pribedex.mobile.android.ui.common.navigation.navgraph.NavGraphActionLambda
import com.pribedex.mobile.app.feature.enrollment.ui.ProgressStepLambda
import com.pribedex.mobile.app.feature.enrollment.ui.common.enrollmentDestination
import java.util.UUID

/**
 * Company-details enrollment step entry point.
 *
 * [onCompanyDetailsSaved] and [onCancel] receive the enrollment id parsed
 * from the route.
 */
fun NavGraphBuilder.registerEnrollmentCompanyDetailsDestination(
    navGraphAction: NavGraphActionLambda,
    progressStep: ProgressStepLambda,
    onCompanyDetailsSaved: (UUID) -> Unit,
    onCancel: (UUID) -> Unit,
) {
    enrollmentDestination<EnrollmentCompanyDetailsRoute> { backStackEntry ->
        val parentEntryViewModelStoreOwner = remember(backStackEntry) {
            // The owner is resolved once per back-stack entry; if the lambda yields null, nothing
            // is composed for this destination.
            navGraphAction() as ViewModelStoreOwner?
        } ?: return@enrollmentDestination
        val route = backStackEntry.toRoute<EnrollmentCompanyDetailsRoute>()
        // UUID.fromString throws on a malformed id, so the route must carry a string made by
        // UUID.toString, as the navigate function below does.
        val enrollmentId = UUID.fromString(route.enrollmentId)
        val companyDetailsViewModel = hiltViewModel<EnrollmentCompanyDetailsViewModel>(
            parentEntryViewModelStoreOwner,
        ).also { viewModel ->
            viewModel.handle["enrollmentId"] = UUID.fromString(route.enrollmentId).toString()
        }
        progressStep()
        EnrollmentCompanyDetailsScreen(
            model = hiltViewModel<EnrollmentCompanyDetailsViewModel>(
                parentEntryViewModelStoreOwner,
            ),
            onNext = remember(onCompanyDetailsSaved, enrollmentId) {
                { onCompanyDetailsSaved(enrollmentId) }
            },
            onBack = remember(onCancel, enrollmentId) {
                { onCancel(enrollmentId) }
            },
        )
    }
}

/**
 * Navigates to the company-details enrollment route.
 */
fun NavController.navigateToEnrollmentCompanyDetails(
    id: UUID,
    onBack: Boolean = false,
    builder: NavOptionsBuilder.() -> Unit = {},
) {
    navigate(
        EnrollmentCompanyDetailsRoute(
            enrollmentId = id.toString(),
            onBack = onBack,
        ),
        navOptions(builder),
    )
}

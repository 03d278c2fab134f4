/*
 * Adds the enter-verification screen to a graph, drawing it only when the provided owner exists
 * and scoping its view model to that owner.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.verification.enter

import androidx.lifecycle.ViewModelStoreOwner
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentId
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder

import com.pribedex.mobile.android.ui.common.navigation.navgraph.NavGraphActionLambda
import com.pribedex.mobile.app.feature.enrollment.ui.ProgressStepLambda
import com.pribedex.mobile.app.feature.enrollment.ui.common.EnrollmentNavigationViewModel
import com.pribedex.mobile.app.feature.enrollment.ui.common.enrollmentDestination

internal fun NavGraphBuilder.enrollmentEnterVerificationDestination(
    ownerProvider: NavGraphActionLambda,
    screenCallbacks: ProgressStepLambda,
    onBack: (EnrollmentId) -> Unit,
) {
    enrollmentDestination<EnterVerificationRoute> { entry ->
        val owner = remember(entry) { ownerProvider.invoke() as ViewModelStoreOwner? }
        // With no owner, nothing is drawn and the progress callback is not run.
        if (owner != null) {
            screenCallbacks.invoke()
            // Scoping to the supplied owner rather than the back stack entry means screens that
            // use the same owner get the same view model instance.
            val viewModel = hiltViewModel<EnrollmentNavigationViewModel>(owner)
            EnrollmentEnterVerificationScreen(
                model = viewModel,
                onNext = onBack
            )
        }
    }
}

/*
 * Registers the send-verification screen in a navigation graph. For each back-stack entry it asks
 * the given provider for a ViewModelStoreOwner. When one exists, it reports the progress step,
 * gets EnrollmentNavigationViewModel from that owner through Hilt, and passes it to the screen
 * with the next and back callbacks.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.verification.send

import androidx.lifecycle.ViewModelStoreOwner
import com.pribedex.mobile.app.core.domain.enrollment.verification.models.EnrollmentVerificationId
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentId
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import com.pribedex.mobile.android.ui.common.navigation.navgraph.NavGraphActionLambda
import com.pribedex.mobile.app.feature.enrollment.ui.ProgressStepLambda
import com.pribedex.mobile.app.feature.enrollment.ui.common.EnrollmentNavigationViewModel
import com.pribedex.mobile.app.feature.enrollment.ui.common.enrollmentDestination

internal fun NavGraphBuilder.enrollmentSendVerificationDestination(
    ownerProvider: NavGraphActionLambda,
    screenCallbacks: ProgressStepLambda,
    continueVerification: (EnrollmentVerificationId) -> Unit,
    onBack: (EnrollmentId) -> Unit
) {
    enrollmentDestination<EnrollmentSendVerificationRoute> { entry ->
        val viewModelStoreOwner = remember(entry) {
            // Remembered per entry, so the provider runs once for each back-stack entry, not on
            // every recomposition.
            ownerProvider() as ViewModelStoreOwner?
        }
        // Without an owner, nothing is shown and the progress step is not reported.
        if(viewModelStoreOwner == null) return@enrollmentDestination
        screenCallbacks.invoke()



        // Scoped to the provided owner rather than to this entry.
        val enrollmentViewModel : EnrollmentNavigationViewModel = hiltViewModel(viewModelStoreOwner)
        EnrollmentSendVerificationScreen(
            navigationModel = enrollmentViewModel,
            onNext = continueVerification,
            onBack = onBack,
        )

    }
}

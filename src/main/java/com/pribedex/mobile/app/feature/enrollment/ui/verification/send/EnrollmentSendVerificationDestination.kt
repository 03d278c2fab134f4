package com.pribedex.mobile.app.feature.enrollment.ui.verification.send

import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import com.pribedex.mobile.android.ui.common.navigation.navgraph.NavGraphActionLambda
import com.pribedex.mobile.app.feature.enrollment.ui.ProgressStepLambda
import com.pribedex.mobile.app.feature.enrollment.ui.common.EnrollmentNavigationViewModel
import com.pribedex.mobile.app.feature.enrollment.ui.common.enrollmentDestination

internal fun NavGraphBuilder.enrollmentSendVerificationDestination(
    navGraphActionLambda: NavGraphActionLambda,
    progressStepLambda: ProgressStepLambda,
    onEvent: (Any?) -> Unit,
    onNavigationEvent : (Any?) -> Unit
) {
    enrollmentDestination<EnrollmentSendVerificationRoute> { entry ->
        val viewModelStoreOwner = remember(entry) {
            // Remembered per back stack entry, so recomposition reuses the same owner.
            navGraphActionLambda()
        }
        // Without an owner nothing is drawn.
        if(viewModelStoreOwner == null) return@enrollmentDestination
        // Called in the composable body, so it runs again on every recomposition.
        progressStepLambda.invoke()



        // Scoped to the supplied owner rather than to this entry.
        val enrollmentViewModel : EnrollmentNavigationViewModel = hiltViewModel(viewModelStoreOwner)
        EnrollmentSendVerificationScreen(
            enrollmentNavigationViewModel = enrollmentViewModel,
            onEvent = onEvent,
            onNavigationEvent = onNavigationEvent,
        )

    }
}

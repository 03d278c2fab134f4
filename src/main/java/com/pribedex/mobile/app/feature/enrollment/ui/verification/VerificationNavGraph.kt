/*
 * Registers a nested navigation graph keyed by the serializable EnrollmentVerificationNavGraph,
 * holding a send-verification screen and an enter-verification screen. Both screens get the same
 * owner provider and progress callback. The send screen's continue callback moves forward to
 * EnterVerificationRoute with the verification id as a string. Callers enter the graph through
 * navigateToEnrollmentVerification.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.verification

import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentId
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions
import androidx.navigation.navigation

import com.pribedex.mobile.android.ui.common.navigation.navgraph.NavGraphActionLambda
import com.pribedex.mobile.app.feature.enrollment.ui.ProgressStepLambda
import com.pribedex.mobile.app.feature.enrollment.ui.verification.enter.EnterVerificationRoute
import com.pribedex.mobile.app.feature.enrollment.ui.verification.enter.enrollmentEnterVerificationDestination
import com.pribedex.mobile.app.feature.enrollment.ui.verification.send.EnrollmentSendVerificationRoute
import com.pribedex.mobile.app.feature.enrollment.ui.verification.send.enrollmentSendVerificationDestination

import java.util.UUID

fun NavGraphBuilder.enrollmentVerificationNavGraph(
    navController: NavController,
    ownerProvider: NavGraphActionLambda,
    screenCallbacks: ProgressStepLambda,
    enterOnBack: (EnrollmentId) -> Unit,
    sendOnBack: (EnrollmentId) -> Unit,
) {
    // Navigating to the graph's route lands on the send screen first, because it is the start
    // destination.
    navigation<EnrollmentVerificationNavGraph>(
        startDestination = EnrollmentSendVerificationRoute::class,
    ) {
        // launchSingleTop stops a repeated continue from pushing another enter screen when one is
        // already on top.
        enrollmentSendVerificationDestination(
            ownerProvider = ownerProvider,
            screenCallbacks = screenCallbacks,
            continueVerification = { verificationId ->
                navController.navigate(
                    EnterVerificationRoute(verificationId.value.toString()),
                    navOptions { launchSingleTop = true },
                )
            },
            onBack = sendOnBack,
        )
        enrollmentEnterVerificationDestination(
            ownerProvider = ownerProvider,
            screenCallbacks = screenCallbacks,
            onBack = enterOnBack,
        )
    }
}

fun NavController.navigateToEnrollmentVerification(
    id: UUID,
    navOptionsBuilder: NavOptionsBuilder.() -> Unit = { launchSingleTop = true },
) {
    // The UUID becomes the enrollmentId string, while onBack keeps its default of false.
    navigate(route = EnrollmentVerificationNavGraph(id.toString()), navOptions = navOptions(navOptionsBuilder))
}

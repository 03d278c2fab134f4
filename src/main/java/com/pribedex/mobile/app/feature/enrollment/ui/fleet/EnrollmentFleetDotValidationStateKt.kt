/*
 * Creates the DOT validation holder for the fleet screen once, then feeds each new validation
 * result into it as the transition target. Later calls only move the target, so the animation runs
 * from the first state to each new value.
 */
@file:JvmName("EnrollmentFleetDotValidationStateKt")

package com.pribedex.mobile.app.feature.enrollment.ui.fleet

import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentError
import com.pribedex.mobile.app.core.domain.enrollment.dot.models.EnrollmentDotValidation
import com.pribedex.mobile.app.core.ui.state.LCE

/**
 * [rememberEnrollmentFleetDotValidationState] remembers a
 * [EnrollmentFleetDotValidationState] and returns it.
 *
 * @param dotNumberValidationState DOT number validation state the transition targets.
 *
 * @return [EnrollmentFleetDotValidationState] The [EnrollmentFleetDotValidationState]
 * used to specify what actions and transitions to perform.
 */
@Composable
internal fun rememberEnrollmentFleetDotValidationState(
    dotNumberValidationState: LCE<EnrollmentError, EnrollmentDotValidation>
): EnrollmentFleetDotValidationState {

    // remember has no keys, so the starting state and the transform are fixed at first
    // composition.
    val impl = remember {

        EnrollmentFleetDotValidationStateImpl(
            dotNumberValidationState = (dotNumberValidationState as? LCE.Loading).let {
                // If the first value is Loading, the transition starts from null so the loading
                // view can animate in. Any other first value is already the starting state.
                if (it != null) {
                    null
                } else {
                    dotNumberValidationState
                }
            },
            contentTransform = slideInVertically(
                animationSpec = tween(
                    durationMillis = 220,
                    delayMillis = 90
                )
            ) togetherWith slideOutVertically(
                animationSpec = tween(
                    durationMillis = 90
                )
            )
        )
    }

    // This is set on every recomposition. The old view slides out over 90 ms, and the new one
    // slides in over 220 ms after a 90 ms delay, once the old one has left.
    impl.transitionState.targetState = dotNumberValidationState

    return impl
}

/*
 * Declares what the fleet screen reads to animate DOT number validation: a transition state, the
 * validation to display, and the transform used when one validation view replaces another.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.fleet

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.Stable
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentError
import com.pribedex.mobile.app.core.domain.enrollment.dot.models.EnrollmentDotValidation
import com.pribedex.mobile.app.core.ui.state.LCE

/**
 * [EnrollmentFleetDotValidationState] holds the values used to animate
 * changes of the DOT number validation state.
 */
@Stable
sealed interface EnrollmentFleetDotValidationState {

    val transitionState: MutableTransitionState<LCE<EnrollmentError, EnrollmentDotValidation>?>

    /**
     * In the shown implementation this follows transitionState.currentState and falls back to
     * EMPTY unless that state is Content.
     */
    val validation: EnrollmentDotValidation

    val contentTransform: ContentTransform

}

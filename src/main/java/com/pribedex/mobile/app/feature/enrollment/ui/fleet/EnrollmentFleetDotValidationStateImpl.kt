package com.pribedex.mobile.app.feature.enrollment.ui.fleet

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentError
import com.pribedex.mobile.app.core.domain.enrollment.dot.models.EnrollmentDotValidation
import com.pribedex.mobile.app.core.ui.state.LCE

/**
 * [EnrollmentFleetDotValidationStateImpl] holds the values used to animate
 * changes of the DOT number validation state.
 *
 * @param dotNumberValidationState DOT number validation state the transition starts from.
 * @param contentTransform [ContentTransform] used to determine how
 * the view should transition from a start to an end state for this instance.
 */
@Stable
class EnrollmentFleetDotValidationStateImpl(
    dotNumberValidationState: LCE<EnrollmentError, EnrollmentDotValidation>?,
    contentTransform: ContentTransform
) : EnrollmentFleetDotValidationState {

    /**
     * Maintains the [MutableTransitionState] with the DOT number
     * validation state used to determine when initial animations
     * and state transitions occur.
     */
    override val transitionState: MutableTransitionState<LCE<EnrollmentError, EnrollmentDotValidation>?> =
        MutableTransitionState(initialState = dotNumberValidationState)

    /**
     * Held as snapshot state so Compose observes reads of contentTransform. Nothing here reassigns
     * it.
     */
    private val transformState = mutableStateOf(value = contentTransform)

    override val contentTransform: ContentTransform
        get() = transformState.value

    private val validationState =
        derivedStateOf {
            // Reads currentState, not targetState, so validation keeps the shown value until the
            // transition settles.
            transitionState.currentState?.let {
                // Loading, error, null content and a null state all yield an empty Digits value,
                // so callers never see null.
                when (it) {
                    is LCE.Content -> it.value
                    else -> {
                        EnrollmentDotValidation.EMPTY
                    }
                }
            } ?: EnrollmentDotValidation.EMPTY
        }

    override val validation: EnrollmentDotValidation
        get() = validationState.value
}

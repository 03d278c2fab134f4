/*
 * Holds a field's input in Compose snapshot state and its validation result in a transition state
 * that starts at null.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.password

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import arrow.core.NonEmptyList
import com.pribedex.mobile.app.core.ui.state.LCE

@Stable
internal class FormFieldStateImpl<Error, Input, Valid>(initialValue: Input) :
    FormFieldState<Error, Input, Valid> {
    override val transitionState: MutableTransitionState<LCE<NonEmptyList<Error>, Valid>?> =
        MutableTransitionState(
            initialState = null
        )
    /**
     * Left public and mutable so rememberFormFieldState can write the latest input into it on each
     * recomposition.
     */
    val valueState = mutableStateOf(initialValue)
    override val value2: Input
        get() = valueState.value
    /**
     * Reads currentState, which moves only when a transition driven by this state reaches its
     * target, so the error can lag.
     */
    override val isError: Boolean
        get() = transitionState.currentState is LCE.Error<*>
    /**
     * Reads targetState, so validity flips as soon as a Content status is assigned.
     */
    override val isValid: Boolean
        get() = transitionState.targetState is LCE.Content<*>
}

/*
 * Keeps one field's input in snapshot state and its validation status in a MutableTransitionState
 * that starts at null. isValid tests the target status for LCE.Content, while isError tests the
 * current, settled status for LCE.Error. During a transition the two can therefore disagree.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.registration.contact

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf

import com.pribedex.mobile.app.core.ui.state.LCE

@Stable
internal class FormFieldStateImpl<Error, Input, Valid>(
    initValue: Input
) : FormFieldState<Error, Input, Valid> {

    val valueState = mutableStateOf(initValue)
    override val value: Input
        get() = valueState.value

    override val isError: Boolean
        get() = transitionState.currentState is LCE.Error

    override val transitionState: MutableTransitionState<LCE<Error, Valid>?> =
        MutableTransitionState(initialState = null)

    override fun isValid(): Boolean = transitionState.targetState is LCE.Content
}

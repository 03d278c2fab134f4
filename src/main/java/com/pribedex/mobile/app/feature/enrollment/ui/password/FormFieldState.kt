/*
 * Contract for a single field's UI state: its current input, plus a transition state whose value
 * is null, Loading, Error or Content.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.password

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.Stable
import arrow.core.NonEmptyList
import com.pribedex.mobile.app.core.ui.state.LCE

@Stable
internal interface FormFieldState<Error, Input, Valid> {
    val value2: Input
    val isError: Boolean
    val transitionState: MutableTransitionState<LCE<NonEmptyList<Error>, Valid>?>
    val isValid: Boolean
}

/*
 * Read side of one form field: its current input, an error flag, its animated validation status
 * and a validity check.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.registration.contact

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.Stable

import com.pribedex.mobile.app.core.ui.state.LCE

@Stable
interface FormFieldState<Error, Input, Valid> {
    val value: Input
    val isError: Boolean
    val transitionState: MutableTransitionState<LCE<Error, Valid>?>
    fun isValid(): Boolean
}

package com.pribedex.mobile.app.feature.enrollment.ui.password

import androidx.compose.runtime.Composable
import arrow.core.NonEmptyList
import androidx.compose.runtime.remember
import com.pribedex.mobile.app.core.domain.common.models.password.Password
import com.pribedex.mobile.app.core.domain.enrollment.common.models.password.EnrollmentPasswordValidationError
import com.pribedex.mobile.app.core.ui.state.FormField

@Composable
internal fun rememberEnrollmentPasswordState(
    passwordField: FormField<NonEmptyList<EnrollmentPasswordValidationError>, Password, Unit>
): EnrollmentPasswordState {
    val passwordFieldState = rememberFormFieldState(passwordField)
    // Keyed on the field state, so the wrapper is rebuilt only when a new field state instance is
    // created.
    return remember(passwordFieldState) {
        EnrollmentPasswordStateImpl(
            passwordFieldState
        )
    }
}

@Composable
internal fun <Error, Input, Valid : Any> rememberFormFieldState(
    field: FormField<NonEmptyList<Error>, Input, Valid>
): FormFieldState<Error, Input, Valid> {
    val input = field.input
    // Created once and kept across field changes; the latest field is synced into it below.
    val formFieldState = remember {
        FormFieldStateImpl<Error, Input, Valid>(input)
    }
    // Keep the remembered state in sync with the latest field value and validation status
    formFieldState.valueState.value = input
    formFieldState.transitionState.targetState = field.validationStatus
    return formFieldState
}

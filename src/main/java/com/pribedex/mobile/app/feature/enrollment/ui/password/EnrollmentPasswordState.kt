/*
 * Read-only view of the password form: one field state typed by validation error and password,
 * plus a flag for whether it passes validation.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.password

import androidx.compose.runtime.Stable
import com.pribedex.mobile.app.core.domain.common.models.password.Password
import com.pribedex.mobile.app.core.domain.enrollment.common.models.password.EnrollmentPasswordValidationError

@Stable
internal interface EnrollmentPasswordState {
    val passwordField: FormFieldState<EnrollmentPasswordValidationError, Password, Unit>
    val isPasswordValid: Boolean
}

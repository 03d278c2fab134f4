/*
 * Wraps one form field state and reports the password's validity by delegating to that field.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.password

import androidx.compose.runtime.Stable
import com.pribedex.mobile.app.core.domain.common.models.password.Password
import com.pribedex.mobile.app.core.domain.enrollment.common.models.password.EnrollmentPasswordValidationError

@Stable
internal class EnrollmentPasswordStateImpl(
    override val passwordField: FormFieldState<EnrollmentPasswordValidationError, Password, Unit>
) : EnrollmentPasswordState {
    /**
     * Computed on each read, never cached, so it always reflects the field's current status.
     */
    override val isPasswordValid: Boolean
        get() = passwordField.isValid
}

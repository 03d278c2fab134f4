/*
 * Defines enrollment password errors as a sealed Exception hierarchy, so a when over them can list
 * every case.
 */
package com.pribedex.mobile.app.core.domain.enrollment.common.models.password

import com.pribedex.mobile.app.core.domain.common.models.password.PasswordValidationError

sealed class EnrollmentPasswordValidationError(
    message: String? = null,
    cause: Throwable? = null
) : Exception(message, cause) {
    /**
     * Overrides cause with the wrapped PasswordValidationError and passes it to Exception as well,
     * leaving message null.
     */
    data class EnrollmentPasswordInputValidationError(
        override val cause: PasswordValidationError
    ) : EnrollmentPasswordValidationError(cause = cause)
}

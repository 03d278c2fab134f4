/*
 * Holds the form state of the enrollment password field. Its errors are a non-empty list of
 * validation errors and its value is a Password. The default starts from an empty password.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.password

import arrow.core.NonEmptyList
import com.pribedex.mobile.app.core.domain.common.models.password.Password
import com.pribedex.mobile.app.core.domain.enrollment.common.models.password.EnrollmentPasswordValidationError
import com.pribedex.mobile.app.core.ui.state.FormField

data class EnrollmentPasswordFieldState(
    val passwordField: FormField<NonEmptyList<EnrollmentPasswordValidationError>, Password, Unit> = FormField(Password(""), null)
) {

    companion object {
        /**
         * This is the default state, with no errors attached.
         */
        val EMPTY = EnrollmentPasswordFieldState()
    }
}

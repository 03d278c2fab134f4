package com.pribedex.mobile.app.feature.enrollment.ui.password

import com.pribedex.mobile.app.core.ui.state.FormField

data class EnrollmentPasswordFieldState(
    val passwordField: FormField<String> = FormField()
) {

    companion object {
        /**
         * Shared default whose password field is an empty FormField.
         */
        val EMPTY = EnrollmentPasswordFieldState()
    }
}

/*
 * Wraps the password field state. EMPTY starts from the empty field state.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.password

data class EnrollmentPasswordInputState (
    val password: EnrollmentPasswordFieldState
) {

    companion object {
        val EMPTY = EnrollmentPasswordInputState(password = EnrollmentPasswordFieldState.EMPTY)
    }
}

package com.pribedex.mobile.app.feature.enrollment.ui.password

import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentError
import com.pribedex.mobile.app.core.ui.state.LCE

/**
 * The password submission: null until submitted, and again once the password is edited.
 */
data class EnrollmentPasswordViewModelState(val result: LCE<EnrollmentError, Unit>?) {
    companion object {
        val EMPTY = EnrollmentPasswordViewModelState(result = null)
    }
}

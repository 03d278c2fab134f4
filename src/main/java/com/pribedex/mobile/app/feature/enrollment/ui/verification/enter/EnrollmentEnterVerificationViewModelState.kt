/*
 * Holds what the code-entry verification screen needs as one immutable value: a verification id,
 * two separate loads with their own error types, the code typed so far, and an optional check
 * status.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.verification.enter

import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentError
import com.pribedex.mobile.app.core.domain.enrollment.verification.models.EnrollmentVerificationMethodData
import com.pribedex.mobile.app.core.domain.enrollment.verification.models.EnrollmentVerificationError
import com.pribedex.mobile.app.core.domain.enrollment.verification.models.EnrollmentVerification
import com.pribedex.mobile.app.core.domain.enrollment.verification.models.EnrollmentVerificationId
import com.pribedex.mobile.app.core.ui.state.LCE
import java.util.UUID

data class EnrollmentEnterVerificationViewModelState(
    val verificationId: EnrollmentVerificationId,
    val verification: LCE<EnrollmentVerificationError, EnrollmentVerification>,
    val verificationMethodData: LCE<EnrollmentError, EnrollmentVerificationMethodData>,
    val verificationCode: String,
    val verificationStatus: LCE<EnrollmentVerificationError, Unit>?
) {
    companion object {
        /**
         * The random id is made once, when the companion object is first initialized, so every
         * reader of initial gets that same id; both loads start as Loading and the status starts
         * as null.
         */
        val initial = EnrollmentEnterVerificationViewModelState(
            EnrollmentVerificationId(UUID.randomUUID()),
            LCE.Loading,
            LCE.Loading,
            "",
            null
        )
    }
}

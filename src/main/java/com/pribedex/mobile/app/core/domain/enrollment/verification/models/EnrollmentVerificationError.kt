package com.pribedex.mobile.app.core.domain.enrollment.verification.models

import com.pribedex.mobile.app.core.domain.common.models.CommonError

/**
 * Enrollment verification errors.
 */
sealed class EnrollmentVerificationError(
    message: String? = null,
    cause: CommonError? = null,
) : Exception(message, cause) {

    /**
     * A common error occurred.
     *
     * @property error Error.
     */
    data class EnrollmentVerificationCommonError(val error: CommonError) :
        EnrollmentVerificationError(cause = error)

    /**
     * The verification code is invalid.
     *
     * @property code Verification code.
     */
    data class EnrollmentVerificationInvalidCodeError(val code: String) :
        EnrollmentVerificationError("Invalid code: $code")

    /**
     * The verification was not found.
     *
     * @property verificationId Verification ID.
     */
    data class EnrollmentVerificationNotFoundError(val verificationId: EnrollmentVerificationId) :
        EnrollmentVerificationError("Verification with id: ${verificationId.value} not found")
}

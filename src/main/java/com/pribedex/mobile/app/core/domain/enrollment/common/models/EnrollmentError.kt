/*
 * Root of the enrollment error types. It extends Exception, so each case can travel as an Either
 * Left and still carry a message and cause. The registration, confirmation and company-details
 * error hierarchies extend it.
 */
package com.pribedex.mobile.app.core.domain.enrollment.common.models

import com.pribedex.mobile.app.core.domain.common.models.CommonError

sealed class EnrollmentError(message: String?, cause: Throwable?) : Exception(message, cause) {
    /**
     * The message is built once, at construction, from the identifier. An id gives "Enrollment
     * with id <id> not found", and an email uses email.value. The when has no else, so a new
     * identifier subtype needs a branch here.
     */
    data class EnrollmentNotFoundError(
        val lookupIdentifier: EnrollmentNotFoundErrorIdentifier
    ) : EnrollmentError(
        when (lookupIdentifier) {
            is EnrollmentNotFoundErrorIdentifier.EnrollmentIdIdentifier ->
                "Enrollment with id ${lookupIdentifier.id} not found"
            is EnrollmentNotFoundErrorIdentifier.EnrollmentEmailNotFoundIdentifier ->
                "Enrollment with email ${lookupIdentifier.email.value} not found"
        },
        null
    )

    /**
     * The CommonError becomes the Exception cause.
     */
    data class EnrollmentCommonError(override val cause: CommonError) : EnrollmentError(null, cause)

    /**
     * The fully qualified type is needed because this nested class has the same simple name as the
     * verification error it wraps.
     */
    data class EnrollmentVerificationError(override val cause: com.pribedex.mobile.app.core.domain.enrollment.verification.models.EnrollmentVerificationError) :
        EnrollmentError(null, cause)

    /**
     * The overridden cause always returns null. Equality is by type only.
     */
    class EnrollmentOfferingError protected constructor() : EnrollmentError(null, null) {
        override val cause: Throwable?
            get() = null

        override fun equals(other: Any?): Boolean = this === other || other is EnrollmentOfferingError

        override fun hashCode(): Int = throw NullPointerException()

        override fun toString(): String = "EnrollmentOfferingError(cause=null)"
    }

    /**
     * Accepts only CommonError.UnknownError as its cause, not any CommonError.
     */
    data class FleetInformationError(override val cause: CommonError.UnknownError) : EnrollmentError(null, cause)
}

/*
 * Failures from submitting a confirmation. All of them extend EnrollmentError, so callers can
 * handle them through that type.
 */
package com.pribedex.mobile.app.core.domain.enrollment.common.models

import com.pribedex.mobile.app.core.domain.common.models.CommonError

sealed class EnrollmentConfirmationError(
    message: String?,
    cause: Throwable?
) : EnrollmentError(message, cause) {
    /**
     * The protected constructor limits creation to subclasses. equals compares by type only, so
     * any two instances are equal.
     */
    class EnrollmentConfirmationInvalidDetailsError protected constructor() : EnrollmentConfirmationError(null, null) {
        override fun equals(other: Any?): Boolean =
            this === other || other is EnrollmentConfirmationInvalidDetailsError

        override fun hashCode(): Int = throw NullPointerException()

        override fun toString(): String = "EnrollmentConfirmationInvalidDetailsError(validationError=null)"
    }

    /**
     * The CommonError becomes the Exception cause.
     */
    data class EnrollmentConfirmationCommonError(override val cause: CommonError) :
        EnrollmentConfirmationError(null, cause)

    /**
     * Takes any Exception as its cause. It is the only case in this class that sets a fixed
     * message.
     */
    data class EnrollmentVehicleMigrationError(override val cause: Exception) :
        EnrollmentConfirmationError("Vehicle migration failed", cause)
}

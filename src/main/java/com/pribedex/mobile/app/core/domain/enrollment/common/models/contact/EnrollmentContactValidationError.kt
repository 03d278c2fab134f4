/*
 * Groups contact-field failures under one exception type, with each subclass wrapping the
 * lower-level validation error of its field as the cause. The message is always null, so callers
 * read the subclass type and its cause for details. Email failures sit in their own abstract
 * branch, so both a format problem and an already-registered address can be caught together.
 */
package com.pribedex.mobile.app.core.domain.enrollment.common.models.contact

import com.pribedex.mobile.app.core.domain.common.models.email.EmailValidationError
import com.pribedex.mobile.app.core.domain.common.models.name.FamilyNameValidationError
import com.pribedex.mobile.app.core.domain.common.models.name.GivenNameValidationError
import com.pribedex.mobile.app.core.domain.common.models.phone.PhoneValidationError

@Suppress("RedundantSuspendModifier")
abstract class EnrollmentContactValidationError(
    message: String?,
    cause: Throwable?,
) : Exception(message, cause) {

    /**
     * As a data class, two instances are equal when their wrapped causes are equal. The cause
     * property narrows Throwable to the field's error type.
     */
    data class EnrollmentContactGivenNameValidationError(
        override val cause: GivenNameValidationError
    ) : EnrollmentContactValidationError(null, cause)

    data class EnrollmentContactFamilyNameValidationError(
        override val cause: FamilyNameValidationError
    ) : EnrollmentContactValidationError(null, cause)

    /**
     * The cause defaults to null, for email failures that have no lower-level validation error
     * behind them.
     */
    abstract class EnrollmentContactEmailValidationError(
        cause: EmailValidationError? = null,
    ) : EnrollmentContactValidationError(null, cause) {

        data class EnrollmentContactEmailLocalValidationError(
            override val cause: EmailValidationError
        ) : EnrollmentContactEmailValidationError(cause)

        /**
         * A plain class rather than a data class, so instances compare by identity, and the cause
         * stays null.
         */
        class EnrollmentContactEmailAlreadyRegisteredValidationError :
            EnrollmentContactEmailValidationError()
    }

    data class EnrollmentContactPhoneNumberValidationError(
        override val cause: PhoneValidationError
    ) : EnrollmentContactValidationError(null, cause)
}

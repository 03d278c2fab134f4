/*
 * Phone validation failures form a sealed exception hierarchy, so callers can match every case
 * exhaustively in a when expression.
 */
package com.pribedex.mobile.app.core.domain.common.models.phone

import com.google.i18n.phonenumbers.NumberParseException

sealed class PhoneValidationError(
    message: String? = null,
    cause: NumberParseException? = null
) : Exception(message, cause) {

    class PhoneNumberEmptyError : PhoneValidationError(
        message = "Phone number cannot be empty"
    )

    class PhoneNumberInvalidError : PhoneValidationError(
        message = "Phone number is invalid"
    )

    /**
     * Wraps the libphonenumber parse failure and exposes it as the exception cause.
     */
    data class PhoneNumberParseError(
        override val cause: NumberParseException
    ) : PhoneValidationError(cause = cause)
}

/*
 * Three failure kinds for dates. Each is an Exception with a fixed message and no cause, so
 * callers can throw them or branch on the type.
 */
package com.pribedex.mobile.app.core.domain.common.models.date

sealed class DateError(
    message: String,
    cause: Throwable?
) : Exception(message, cause) {
    class DateInvalidError(): DateError(message = "Invalid Date", cause = null) {
        override val cause: Throwable?
            get() = null
    }
    class DateExpiredError() : DateError(message = "Expired Date", cause = null)
    class FutureDateOutOfRangeError() : DateError(message = "Date Out Of Range", cause = null)
}

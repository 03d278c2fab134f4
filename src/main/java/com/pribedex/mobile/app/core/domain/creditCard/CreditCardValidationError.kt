/*
 * Defines card-validation failures as a sealed Exception hierarchy whose instances compare by
 * value rather than by identity. Two separately created errors of the same subclass, with equal
 * message and cause, are equal and hash alike.
 */
package com.pribedex.mobile.app.core.domain.creditCard

sealed class CreditCardValidationError(message: String?, cause: Throwable?) : Exception(message, cause) {

    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreditCardValidationError) return false
        // Without this check, ExpirationDateError("Invalid Credit Card", null) would equal an
        // InvalidNumberError, since both share that message and a null cause.
        if (javaClass != other.javaClass) return false
        return message == other.message && cause == other.cause
    }

    final override fun hashCode(): Int {
        // Seeding with the class hash keeps hashCode consistent with the class check in equals,
        // and marking both methods final stops subclasses from breaking that pairing.
        var result = this::class.hashCode()
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (cause?.hashCode() ?: 0)
        return result
    }

    class BlankCVVError : CreditCardValidationError("CVV Cannot Be Blank", null)
    class BlankNameError : CreditCardValidationError("Card Holder Name Cannot Be Blank", null)
    class BlankNumberError : CreditCardValidationError("Credit Card Cannot Be Blank", null)
    class ExpirationDateError(message: String?, cause: Throwable?) : CreditCardValidationError(message, cause)
    class NumberLengthLongError : CreditCardValidationError("Credit Card Length Too Long", null)
    class NumberLengthShortError : CreditCardValidationError("Credit Card Length Too Short", null)
    class InvalidNumberError : CreditCardValidationError("Invalid Credit Card", null)
}

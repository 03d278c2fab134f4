/*
 * Defines the fixed set of failures that bank account validation can report during enrollment
 * payment. Each failure is a subclass of a sealed Exception with a preset message and no cause.
 * Because the hierarchy is sealed, a when over it can be exhaustive. Callers tell the errors apart
 * by type rather than by message text.
 */
package com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.usecase.bankaccount

/**
 * The constructor parameters pass straight to Exception, and every subclass below fixes the
 * message and passes a null cause.
 */
sealed class EnrollmentPaymentBankAccountValidationError(
    message: String?,
    cause: Throwable?
) : Exception(message, cause) {

    class EnrollmentBlankRoutingNumberError : EnrollmentPaymentBankAccountValidationError(
        "Bank Routing Number Cannot Be Blank", null
    )

    class EnrollmentBlankAccountNumberError : EnrollmentPaymentBankAccountValidationError(
        "Bank Account Number Cannot Be Blank", null
    )

    class EnrollmentRoutingNumberLengthShortError : EnrollmentPaymentBankAccountValidationError(
        "Bank Routing Number Too Short", null
    )

    class EnrollmentAccountNumberLengthShortError : EnrollmentPaymentBankAccountValidationError(
        "Bank Account Number Too Short", null
    )

    /**
     * The confirm variants repeat the blank and too-short checks for the second entry of each
     * number.
     */
    class EnrollmentBlankConfirmRoutingNumberError : EnrollmentPaymentBankAccountValidationError(
        "Confirm Bank Routing Number Cannot Be Blank", null
    )

    class EnrollmentBlankConfirmAccountNumberError : EnrollmentPaymentBankAccountValidationError(
        "Confirm Bank Account Number Cannot Be Blank", null
    )

    class EnrollmentConfirmRoutingNumberLengthShortError :
        EnrollmentPaymentBankAccountValidationError(
            "Confirm Bank Routing Number Too Short", null
        )

    class EnrollmentConfirmAccountNumberLengthShortError :
        EnrollmentPaymentBankAccountValidationError(
            "Confirm Bank Account Number Too Short", null
        )

    /**
     * Match errors exist only for the confirm fields, since the primary fields have nothing to be
     * compared against.
     */
    class EnrollmentConfirmRoutingNumberNeedsToMatchError :
        EnrollmentPaymentBankAccountValidationError(
            "Confirm Bank Routing Number Needs To Match Routing Number", null
        )

    class EnrollmentConfirmAccountNumberNeedsToMatchError :
        EnrollmentPaymentBankAccountValidationError(
            "Confirm Bank Account Number Needs To Match Account Number", null
        )
}

/*
 * Lists the billing address validation failures for enrollment payment as sealed Exception
 * subclasses. There is one failure per address field, each with a fixed message and a null cause.
 */
package com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.usecase.billingaddress

sealed class EnrollmentPaymentBillingAddressValidationError(
    message: String?,
    cause: Throwable?
) : Exception(message, cause) {
    class EnrollmentStreetAddressValidationError : EnrollmentPaymentBillingAddressValidationError(
        message = "Invalid Street Address", cause = null
    )

    class EnrollmentCityValidationError : EnrollmentPaymentBillingAddressValidationError(
        message = "Invalid City", cause = null
    )
    /**
     * Its message text is the same as the vehicle form state errors, so identify it by type.
     */
    class EnrollmentStateValidationError : EnrollmentPaymentBillingAddressValidationError(
        message = "Invalid State", cause = null
    )
    class EnrollmentZipCodeValidationError : EnrollmentPaymentBillingAddressValidationError(
        message = "Invalid Zip Code", cause = null
    )
}

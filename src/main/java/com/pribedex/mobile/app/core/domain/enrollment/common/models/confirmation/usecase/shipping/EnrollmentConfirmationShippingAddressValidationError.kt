/*
 * Defines exceptions for rejecting a confirmation's shipping address, one subclass per address
 * field. Each subclass carries a fixed message and no cause, so callers can tell which field
 * failed either by type or by message.
 */
package com.pribedex.mobile.app.core.domain.enrollment.common.models.confirmation.usecase.shipping

/**
 * Abstract, so it cannot be created directly, but catching this type covers a failure in any
 * address field.
 */
@Suppress("unused")
abstract class EnrollmentConfirmationShippingAddressValidationError(
    message: String?,
    cause: Throwable?
) : Exception(message, cause) {

    @Suppress("RedundantConstructorKeyword")
    class EnrollmentStreetAddressValidationError : EnrollmentConfirmationShippingAddressValidationError(
        "Invalid Street Address",
        null
    ) {}

    @Suppress("RedundantConstructorKeyword")
    class EnrollmentCityValidationError : EnrollmentConfirmationShippingAddressValidationError(
        "Invalid City",
        null
    ) {}

    @Suppress("RedundantConstructorKeyword")
    class EnrollmentStateValidationError : EnrollmentConfirmationShippingAddressValidationError(
        "Invalid State",
        null
    ) {}

    @Suppress("RedundantConstructorKeyword")
    class EnrollmentZipCodeValidationError : EnrollmentConfirmationShippingAddressValidationError(
        "Invalid Zip Code",
        null
    ) {}
}

/*
 * An exception type whose nested subclass carries a fixed message asking the user to accept the
 * terms, with no cause.
 */
package com.pribedex.mobile.app.core.domain.enrollment.common.models.confirmation.usecase.terms

@Suppress("unused")
abstract class EnrollmentConfirmationTermsConditionsValidationError(
    message: String?,
    cause: Throwable?
) : Exception(message, cause) {

    @Suppress("RedundantConstructorKeyword")
    class EnrollmentTermsAndConditionsNotChecked : EnrollmentConfirmationTermsConditionsValidationError(
        "Accept T&C to proceed.",
        null
    ) {}
}

/*
 * Lists the failures that offering lookups can report; each subtype is an Exception, so it can be
 * carried in Either.Left or thrown.
 */
package com.pribedex.mobile.app.core.domain.enrollment.offering.models

import com.pribedex.mobile.app.core.domain.common.models.CommonError

sealed class EnrollmentOfferingsError(
    message: String? = null,
    cause: CommonError? = null,
) : Exception(message, cause) {
    /**
     * Plain class, not data or object, so two instances are never equal.
     */
    class EnrollmentOfferingsEmptyError : EnrollmentOfferingsError()

    data class EnrollmentOfferingsCommonError(val error: CommonError) : EnrollmentOfferingsError(cause = error)

    data class EnrollmentOfferingNotFoundError(val offeringId: EnrollmentOfferingId) :
        EnrollmentOfferingsError(
            message = "Offering with id: ${offeringId.value} not found",
        )

    class EnrollmentOfferingsPricingAmountEmptyError : EnrollmentOfferingsError()
}

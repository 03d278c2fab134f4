/*
 * Builds the review request body from a confirmation and passes it to the remote data source's
 * submitReview, returning that call's result unchanged; submitConfirmation runs it on the
 * repository dispatcher and maps its Left.
 */
package com.pribedex.mobile.app.core.data.enrollment.common

import com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos.confirmation.APIEnrollmentReviewBody
import com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos.confirmation.ShippingAddress
import com.pribedex.mobile.app.core.domain.enrollment.common.models.confirmation.data.EnrollmentConfirmation

/**
 * enrollmentId is sent in string form, and termsAndConditionsAccepted is always true; a missing shipping address is
 * sent as null.
 */
internal suspend fun DefaultEnrollmentRepository.sendEnrollmentConfirmation(confirmation: EnrollmentConfirmation) =
    remoteDataSource.submitReview(
        APIEnrollmentReviewBody(
            enrollmentId = confirmation.enrollmentId.toString(),
            shippingAddress = confirmation.shippingAddress?.let {
                // The fields map one to one: streetAddress becomes street and zipOrPostalCode
                // becomes zipCode, while city and state pass through unchanged.
                ShippingAddress(
                    street = it.streetAddress,
                    zipCode = it.zipOrPostalCode,
                    city = it.city,
                    state = it.state,
                )
            },
            termsAndConditionsAccepted = true
        )
    )

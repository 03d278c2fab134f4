/*
 * Request body that pairs an enrollment id with an optional shipping address and a
 * terms-acceptance flag, each mapped to its JSON key by Moshi annotations.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos.confirmation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class APIEnrollmentReviewBody(
    @Json(name = "enrollmentId") val enrollmentId: String,
    @Json(name = "shippingAddress") val shippingAddress: ShippingAddress?,
    @Json(name = "TermsAndConditionsAccepted") val termsAndConditionsAccepted: Boolean
)

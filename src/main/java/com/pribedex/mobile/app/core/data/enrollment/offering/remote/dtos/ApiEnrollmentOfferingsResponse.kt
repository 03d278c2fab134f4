/*
 * Top-level response body; the offerings object sits under the required "data" key.
 */
package com.pribedex.mobile.app.core.data.enrollment.offering.remote.dtos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiEnrollmentOfferingsResponse(
    @Json(name = "data") val data: ApiEnrollmentOfferingsList
)

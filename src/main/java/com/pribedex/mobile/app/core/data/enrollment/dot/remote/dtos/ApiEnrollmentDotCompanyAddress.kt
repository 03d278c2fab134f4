/*
 * Company postal address read from JSON; all four fields are required, non-null strings.
 */
package com.pribedex.mobile.app.core.data.enrollment.dot.remote.dtos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiEnrollmentDotCompanyAddress(
    @Json(name = "street") val street: String,
    @Json(name = "city") val city: String,
    @Json(name = "state") val state: String,
    @Json(name = "zipCode") val zipCode: String
)

/*
 * Wraps the response payload, whose only required field is the company details object.
 */
package com.pribedex.mobile.app.core.data.enrollment.dot.remote.dtos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiEnrollmentDotResponseData(
    @Json(name = "companyDetails")
    val companyDetails: ApiEnrollmentDotCompanyDetails
)

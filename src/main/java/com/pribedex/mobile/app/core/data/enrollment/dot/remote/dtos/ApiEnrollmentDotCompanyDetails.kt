/*
 * Company details from the enrollment API: carrier name, active flag, a nested address and a list
 * of ifta entries, all required and non-null in the JSON.
 */
package com.pribedex.mobile.app.core.data.enrollment.dot.remote.dtos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiEnrollmentDotCompanyDetails(
    @Json(name = "carrierName") val carrierName: String,
    @Json(name = "isActive") val isActive: Boolean,
    @Json(name = "address") val address: ApiEnrollmentDotCompanyAddress,
    @Json(name = "ifta") val ifta: List<ApiEnrollmentDotIfta>
)

/*
 * Holds the enrollment id returned by upsertEnrollment, nested under the JSON key data.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiUpsertEnrollmentResponse(
    @Json(name = "data")
    val enrollmentData: ApiUpsertEnrollmentId
)

package com.pribedex.mobile.app.core.data.enrollment.verification.remote.dtos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A response from the API on verifying enrollment.
 *
 * @property data The API verification data.
 */
@JsonClass(generateAdapter = true)
data class ApiVerifyEnrollmentVerificationResponse(
    @Json(name = "data") val data: ApiVerifyEnrollmentVerificationData,
)

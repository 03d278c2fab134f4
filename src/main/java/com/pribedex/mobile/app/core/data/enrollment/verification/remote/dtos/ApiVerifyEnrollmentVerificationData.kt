package com.pribedex.mobile.app.core.data.enrollment.verification.remote.dtos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The data of an enrollment verification response from the API.
 *
 * @property status The enrollment verification status.
 */
@JsonClass(generateAdapter = true)
data class ApiVerifyEnrollmentVerificationData(
    @Json(name = "status") val status: ApiVerifyEnrollmentVerificationStatus,
)

/*
 * Holds the two verification states, read from and written as the JSON strings pending and
 * approved.
 */
package com.pribedex.mobile.app.core.data.enrollment.verification.remote.dtos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The status of enrollment verification.
 */
@JsonClass(generateAdapter = false)
enum class ApiVerifyEnrollmentVerificationStatus {
    @Json(name = "pending") PENDING,
    @Json(name = "approved") APPROVED,
}

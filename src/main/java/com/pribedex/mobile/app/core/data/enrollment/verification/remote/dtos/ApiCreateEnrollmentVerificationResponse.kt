/*
 * Envelope of the send-code reply, with the payload under the JSON key data.
 */
package com.pribedex.mobile.app.core.data.enrollment.verification.remote.dtos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiCreateEnrollmentVerificationResponse(
    @Json(name = "data") val data: ApiCreateEnrollmentVerificationData
)

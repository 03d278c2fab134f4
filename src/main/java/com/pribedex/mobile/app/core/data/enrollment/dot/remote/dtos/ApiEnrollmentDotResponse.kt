/*
 * Top-level shape of the enrollment response, pairing a success flag with its data payload, both
 * required.
 */
package com.pribedex.mobile.app.core.data.enrollment.dot.remote.dtos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiEnrollmentDotResponse(

    @Json(name = "success")
    val success: Boolean,
    @Json(name = "data")
    val data: ApiEnrollmentDotResponseData
)

/*
 * Holds a VIN validation reply read from JSON: a success flag, a required data object, an optional
 * message and a required status code.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos.vehicles.yourvehicles

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class APIVinValidationResponse constructor(
    @Json(name = "success") val success: Boolean,
    @Json(name = "data") val data: VinDataDto,
    @Json(name = "message") val message: String?,
    @Json(name = "statusCode") val statusCode: String,
)

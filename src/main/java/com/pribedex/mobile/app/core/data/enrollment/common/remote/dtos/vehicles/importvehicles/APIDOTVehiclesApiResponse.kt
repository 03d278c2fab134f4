/*
 * Models the outer response envelope: a success flag, the paged vehicle data and a status code
 * held as a String, all required.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos.vehicles.importvehicles

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class APIDOTVehiclesApiResponse(
    @Json(name = "success") val success: Boolean,
    @Json(name = "data") val data: APIDOTVehiclesDataResponse,
    @Json(name = "statusCode") val statusCode: String
)

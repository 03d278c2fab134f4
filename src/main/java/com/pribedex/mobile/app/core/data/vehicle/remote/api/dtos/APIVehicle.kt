/*
 * Holds one vehicle from the vehicle API: accountNumber and transponderNumber may be null, the
 * other strings are required, and an absent serviceType falls back to UNKNOWN when decoded.
 */
package com.pribedex.mobile.app.core.data.vehicle.remote.api.dtos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class APIVehicle(
    @Json(name = "vin")
    val id: String,

    @Json(name = "accountNumber")
    val accountNumber: String?,

    @Json(name = "transponderNumber")
    val transponderNumber: String?,

    @Json(name="vehicleNumber")
    val vehicleNumber: String,

    @Json(name="licensePlateNumber")
    val licensePlateNumber: String,

    @Json(name="licensePlateState")
    val licensePlateRegion: String,

    @Json(name = "serviceType")
    val serviceType: APIServiceTypes = APIServiceTypes.UNKNOWN
)

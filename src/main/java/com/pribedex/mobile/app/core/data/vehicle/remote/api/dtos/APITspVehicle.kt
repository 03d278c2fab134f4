/*
 * Holds one vehicle status record decoded by Moshi, with every field required and non-null, and
 * several fields mapped from differently named JSON keys, such as deviceId to transponderNumber.
 */
package com.pribedex.mobile.app.core.data.vehicle.remote.api.dtos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

	@JsonClass(generateAdapter = true)
    data class APITspVehicle (

        @Json(name = "vin")
        val id: String,

        @Json(name = "accountNumber")
        val accountNumber: Long,

        @Json(name="deviceId")
        val transponderNumber: String,

        @Json(name="baseState")
        val licensePlateRegion: String,

        @Json(name="licensePlate")
        val licensePlateNumber: String
    )

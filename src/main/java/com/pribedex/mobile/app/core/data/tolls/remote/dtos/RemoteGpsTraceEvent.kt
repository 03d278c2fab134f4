/*
 * JSON payload for one batch of GPS locations from a device; every field has a default, so absent
 * keys still decode.
 */
package com.pribedex.mobile.app.core.data.tolls.remote.dtos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteGpsTraceEvent(
    @Json(name="postedTime") val postedTime: Long = 0,
    @Json(name="deviceNumber") val deviceNumber: String = "",
    @Json(name="gpsLocations") val gpsLocations: List<RemoteGpsTraceLocation> = emptyList()
)

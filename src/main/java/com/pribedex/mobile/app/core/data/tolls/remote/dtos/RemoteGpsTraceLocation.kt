/*
 * JSON form of one GPS sample, with the same fields as the DBPendingGpsTraceLocation row. Every
 * property defaults to zero or an empty string, so the adapter can fill any absent key.
 */
package com.pribedex.mobile.app.core.data.tolls.remote.dtos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteGpsTraceLocation(
    @Json(name="id") val id: Int = 0,
    @Json(name="latitude") val latitude: Double = 0.0,
    @Json(name="longitude") val longitude: Double = 0.0,
    @Json(name="timestamp") val timestamp: Long = 0,
    @Json(name="timezone") val timezone: Long = 0,
    @Json(name="speed") val speed: Double = 0.0,
    @Json(name="direction") val direction: Double = 0.0,
    @Json(name="locationAccuracy") val locationAccuracy: Double = 0.0,
    @Json(name="deviceId") val deviceId: String = ""
)

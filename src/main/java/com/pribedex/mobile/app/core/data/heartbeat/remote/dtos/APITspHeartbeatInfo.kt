/*
 * Wire shape of one heartbeat record; each field defaults to an empty string, which applies when
 * the JSON omits that key.
 */
package com.pribedex.mobile.app.core.data.heartbeat.remote.dtos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class APITspHeartbeatInfo(
    @Json(name = "vin") val vin: String = "",
    @Json(name = "tspProvider") val tspProvider: String = "",
    @Json(name = "heartbeatTimestamp") val heartbeatTimestamp: String = "",
)

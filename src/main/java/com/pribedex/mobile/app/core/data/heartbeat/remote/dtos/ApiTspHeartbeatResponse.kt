/*
 * Top-level heartbeat response body; tspHeartbeat is required and has no default.
 */
package com.pribedex.mobile.app.core.data.heartbeat.remote.dtos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiTspHeartbeatResponse(
    @Json(name = "tspHeartbeat") val tspHeartbeat: APITspHeartbeatInfo,
)

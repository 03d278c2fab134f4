/*
 * Heartbeat result holding vin, provider and timestamp, all kept as plain strings.
 */
package com.pribedex.mobile.app.core.domain.heartbeat.model

data class TspHeartbeatInfo(
    val vin: String,
    val tspProvider: String,
    val heartbeatTimestamp: String
)

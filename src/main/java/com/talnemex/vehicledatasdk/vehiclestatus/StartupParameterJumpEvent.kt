/*
 * Wraps one jump report with an event name; when built from Kotlin, timestamp defaults to 0 and
 * version to 1.
 */
package com.talnemex.vehicledatasdk.vehiclestatus

import com.google.gson.annotations.SerializedName

data class StartupParameterJumpEvent(
    val event: String,
    @SerializedName("startup_parameter_jumps")
    val startupParameterJump: StartupParameterJump?,
    val timestamp: Long = 0,
    val version: Int? = 1
)

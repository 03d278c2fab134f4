/*
 * Gson model for one engine-hours jump; the annotations map its fields from snake_case JSON keys.
 */
package com.talnemex.vehicledatasdk.vehiclestatus

import com.google.gson.annotations.SerializedName

data class EnginHoursJump(
    @SerializedName("engine_hours_jump")
    val engineHoursJump: Float,
    @SerializedName("start_time")
    val startTime: Long,
    val duration: Float
)

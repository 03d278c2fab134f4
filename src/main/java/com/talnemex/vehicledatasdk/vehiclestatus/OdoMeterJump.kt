/*
 * Gson model for one odometer jump, with the same shape as the engine-hours jump.
 */
package com.talnemex.vehicledatasdk.vehiclestatus

import com.google.gson.annotations.SerializedName

data class OdoMeterJump(
    @SerializedName("odo_jump")
    val odoJump: Float,
    @SerializedName("start_time")
    val startTime: Long,
    val duration: Float
)

/*
 * Groups odometer and engine-hours jump lists with a hardware type; each field is nullable, so an
 * absent JSON key stays null.
 */
package com.talnemex.vehicledatasdk.vehiclestatus

import com.google.gson.annotations.SerializedName

data class StartupParameterJump(
    @SerializedName("hardware_type")
    val hardwareType: String?,
    val odometer: List<OdoMeterJump>?,
    @SerializedName("engine_hours")
    val engineHours: List<EnginHoursJump>?
)

/*
 * Gson-mapped tire reading in which every JSON field is a nullable Double. Whole-number values
 * such as axle or sensor_status therefore arrive as Double, and a missing key yields null.
 */
package com.talnemex.vehicledatasdk.tire

import com.google.gson.annotations.SerializedName

data class Tire(
    @SerializedName("pressure_threshold_detection")
    val pressureThresholdDetection: Double?,
    @SerializedName("tire")
    val tire: Double?,
    @SerializedName("sensor_status")
    val sensorStatus: Double?,
    @SerializedName("tire_temperature")
    val tireTemperature: Double?,
    @SerializedName("tire_pressure")
    val tirePressure: Double?,
    @SerializedName("axle")
    val axle: Double?,
    @SerializedName("air_leak_status")
    val airLeakStatus: Double?,
    @SerializedName("temperature_threshold_detection")
    val temperatureThresholdDetection: Double?
)

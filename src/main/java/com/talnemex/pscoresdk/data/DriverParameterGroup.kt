/*
 * Holds one named parameter group for a machine: speed, RPM and idle thresholds, PTO settings, an
 * update stamp and per-alert enable flags. It can be read from or written to JSON by both
 * kotlinx.serialization and Gson, and it extends Version. A secondary constructor builds a copy
 * from another instance.
 */
package com.talnemex.pscoresdk.data

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DriverParameterGroup(
    @SerialName("machine_name")
    @SerializedName("machine_name")
    val machineName: String,

    @SerialName("parameter_group")
    @SerializedName("parameter_group")
    val parameterGroup: String,

    @SerialName("stop_idle_threshold")
    @SerializedName("stop_idle_threshold")
    val stopIdleThreshold: Int,

    @SerialName("over_speed_threshold")
    @SerializedName("over_speed_threshold")
    val overSpeedThreshold: Int,

    @SerialName("excessive_speed_threshold")
    @SerializedName("excessive_speed_threshold")
    val excessiveSpeedThreshold: Int,

    @SerialName("over_rpm_threshold")
    @SerializedName("over_rpm_threshold")
    val overRpmThreshold: Int,

    @SerialName("excessive_rpm_threshold")
    @SerializedName("excessive_rpm_threshold")
    val excessiveRpmThreshold: Int,

    @SerialName("pto_enabled")
    @SerializedName("pto_enabled")
    val ptoEnabled: Int,

    @SerialName("pto_start_up_time")
    @SerializedName("pto_start_up_time")
    val ptoStartUpTime: Int,

    @SerialName("updated_at")
    @SerializedName("updated_at")
    val updatedAt: String,

    @SerialName("stop_idle_warning_alert_enabled")
    @SerializedName("stop_idle_warning_alert_enabled")
    val stopIdleWarningAlertEnabled: Int,

    @SerialName("stop_idle_alert_enabled")
    @SerializedName("stop_idle_alert_enabled")
    val stopIdleAlertEnabled: Int,

    @SerialName("over_rpm_alert_enabled")
    @SerializedName("over_rpm_alert_enabled")
    val overRpmAlertEnabled: Int,

    @SerialName("excessive_over_rpm_alert_enabled")
    @SerializedName("excessive_over_rpm_alert_enabled")
    val excessiveOverRpmAlertEnabled: Int,

    @SerialName("over_speed_alert_enabled")
    @SerializedName("over_speed_alert_enabled")
    val overSpeedAlertEnabled: Int,

    @SerialName("excessive_over_speed_alert_enabled")
    @SerializedName("excessive_over_speed_alert_enabled")
    val excessiveOverSpeedAlertEnabled: Int
) : Version() {

    // Passes all sixteen properties positionally in primary-constructor order. Most are Int, so
    // two swapped arguments would still compile and silently exchange values. A new property must
    // be added here in its matching position.
    constructor(dpg: DriverParameterGroup): this(
        dpg.machineName,
        dpg.parameterGroup,
        dpg.stopIdleThreshold,
        dpg.overSpeedThreshold,
        dpg.excessiveSpeedThreshold,
        dpg.overRpmThreshold,
        dpg.excessiveRpmThreshold,
        dpg.ptoEnabled,
        dpg.ptoStartUpTime,
        dpg.updatedAt,
        dpg.stopIdleWarningAlertEnabled,
        dpg.stopIdleAlertEnabled,
        dpg.overRpmAlertEnabled,
        dpg.excessiveOverRpmAlertEnabled,
        dpg.overSpeedAlertEnabled,
        dpg.excessiveOverSpeedAlertEnabled
    )
}

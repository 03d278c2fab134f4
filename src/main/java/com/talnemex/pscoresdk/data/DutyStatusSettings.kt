/*
 * Holds settings for four duty statuses, one StatusSettings each, which Gson and
 * kotlinx.serialization both read under the same snake_case keys. Defaults mute sleeper and off
 * duty, leave on duty and driving unmuted, and set hiddenApps to null.
 */
package com.talnemex.pscoresdk.data

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DutyStatusSettings(

    @SerializedName("sleeper")
    @JvmField
    val sleeper: StatusSettings = StatusSettings(
        isVolumeMuted = true,
        hiddenApps = null
    ),
    @SerialName("off_duty")
    @SerializedName("off_duty")
    @JvmField
    val offDuty: StatusSettings = StatusSettings(
        isVolumeMuted = true,
        hiddenApps = null
    ),
    @SerialName("on_duty")
    @SerializedName("on_duty")
    @JvmField
    val onDuty: StatusSettings = StatusSettings(
        isVolumeMuted = false,
        hiddenApps = null
    ),
    @SerializedName("driving")
    @JvmField
    val driving: StatusSettings = StatusSettings(
        isVolumeMuted = false,
        hiddenApps = null
    ),

    ) : Version() {
    /**
     * Copies field by field, so the copy shares the same nested StatusSettings objects rather than
     * rebuilding them.
     */
    constructor(dss: DutyStatusSettings): this(dss.sleeper, dss.offDuty, dss.onDuty, dss.driving)

    @Serializable
    data class StatusSettings(
        @SerialName("is_volume_muted") @SerializedName("is_volume_muted") @JvmField val isVolumeMuted: Boolean,
        @SerialName("hidden_apps") @SerializedName("hidden_apps") @JvmField val hiddenApps: List<String>?
    ): Version() {
        // hiddenApps is passed by reference, so the copy shares the same list.
        constructor(ss: StatusSettings): this(ss.isVolumeMuted, ss.hiddenApps)
    }
}

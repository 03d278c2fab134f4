/*
 * Gson fills this data class from an event JSON object; every field is nullable, so missing keys
 * arrive as null.
 */
package com.talnemex.vehicledatasdk.tire

import com.google.gson.annotations.SerializedName

data class TpmsMonitorEvent(
    @SerializedName("event")
    val event: String?,
    @SerializedName("timestamp")
    val timestamp: Long?,
    @SerializedName("topic")
    val topic: String?,
    @SerializedName("tpms_data")
    val tpmsData: TpmsData?
)

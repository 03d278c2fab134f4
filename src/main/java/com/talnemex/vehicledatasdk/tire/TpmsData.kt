/*
 * Gson model of a tire-pressure payload. SerializedName maps the JSON keys, so "gps" fills
 * engineLocation, and Gson leaves absent keys null.
 */
package com.talnemex.vehicledatasdk.tire

import com.google.gson.annotations.SerializedName
import com.talnemex.vehicledatasdk.vehicle.data.EngineLocation

data class TpmsData(
    @SerializedName("entities")
    val entities: Entities?,
    @SerializedName("gps")
    val engineLocation: EngineLocation?,
    @SerializedName("timestamp")
    val timestamp: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("tires")
    var tires: ArrayList<Tire>?
)

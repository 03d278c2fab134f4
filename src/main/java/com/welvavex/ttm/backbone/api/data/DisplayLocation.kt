/*
 * Display location fix carried over the backbone: convert reads latitude, longitude, accuracy and
 * fix time from the nested data object and the sent time from the top-level time field. value
 * rebuilds the same nested object for publishing.
 */
package com.welvavex.ttm.backbone.api.data

import com.welvavex.ttm.backbone.api.Backbone
import java.util.Date
import org.json.JSONObject

data class DisplayLocation(
    val latitude: Double,
    val longitude: Double,
    val fixAccuracyMeters: Double,
    val fixTime: Date,
    override val sentTime: Date
) : PublisherSensorInput<JSONObject>() {
    companion object : Backbone.Retriever<DisplayLocation>(DISPLAY_LOCATION) {
        const val LATITUDE = "latitude"
        const val LONGITUDE = "longitude"
        const val FIX_ACCURACY_METERS = "fix_accuracy_meters"
        const val FIX_TIME = "fix_time"
        override fun convert(json: String): DisplayLocation {
            val jsonData = JSONObject(json)
            // getJSONObject throws JSONException if data is absent or is not an object.
            val data = jsonData.getJSONObject("data")
            return DisplayLocation(
                data.getDouble(LATITUDE),
                data.getDouble(LONGITUDE),
                data.getDouble(FIX_ACCURACY_METERS),
                data.getUnixDate(FIX_TIME),
                jsonData.getUnixDate("time")
            )
        }
    }

    override val key: String = Companion.key
    /**
     * sentTime is left out of this object, matching convert, which reads it from outside data.
     */
    override val value: JSONObject = JSONObject()
        .put(LATITUDE, latitude)
        .put(LONGITUDE, longitude)
        .put(FIX_ACCURACY_METERS, fixAccuracyMeters)
        .put(FIX_TIME, fixTime.unixTime)
}

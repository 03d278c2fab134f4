/*
 * Parses GPS fix messages into GpsDegrees and rebuilds their payload for publishing. The companion
 * reads a nested data object and a top-level time, and value writes the fix fields back under the
 * same keys.
 */
package com.welvavex.ttm.backbone.api.data

import com.welvavex.ttm.backbone.api.Backbone
import java.util.Date
import org.json.JSONObject

/**
 * A data point for GPS coordinates.
 */
data class GpsDegrees(val latitude: Double, val longitude: Double, val fixAccuracyMeters: Double, val fixTime: Date, override val sentTime: Date) : PublisherSensorInput<JSONObject>() {

    companion object : Backbone.Retriever<GpsDegrees>("vehicle/gps_degrees") {
        const val LATITUDE = "latitude"
        const val LONGITUDE = "longitude"
        const val FIX_ACCURACY_METERS = "fix_accuracy_meters"
        const val FIX_TIME = "fix_time"

        /**
         * A missing field or a non-numeric value makes org.json throw JSONException, so no partial
         * point is returned.
         */
        override fun convert(json: String): GpsDegrees {
            val jsonObject = JSONObject(json)
            val data = jsonObject.getJSONObject("data")
            return GpsDegrees(
                data.getDouble(LATITUDE),
                data.getDouble(LONGITUDE),
                data.getDouble(FIX_ACCURACY_METERS),
                data.getUnixDate(FIX_TIME),
                jsonObject.getUnixDate("time"))
        }
    }

    override val key: String = GpsDegrees.key
    /**
     * Holds only the data fields; sentTime is not included.
     */
    override val value: JSONObject = JSONObject()
            .put(LATITUDE, latitude)
            .put(LONGITUDE, longitude)
            .put(FIX_ACCURACY_METERS, fixAccuracyMeters)
            .put(FIX_TIME, fixTime.unixTime)

}

/*
 * Represents the OBC connection state and its reporting interval as a flat JSON object, both when
 * parsing and when serializing. It implements Publisher.Input directly rather than
 * PublisherSensorInput, so asJSON builds the whole message itself, including time.
 */
package com.welvavex.ttm.backbone.api.data

import com.welvavex.ttm.backbone.api.Backbone
import com.welvavex.ttm.backbone.api.Publisher
import java.util.Date
import org.json.JSONObject

/**
 * The data for the OBC connection state.
 */
data class ObcConnection(
    val value: Boolean,
    val sentTime: Date,
    val intervalInSeconds: Int
) : Publisher.Input {

    companion object : Backbone.Retriever<ObcConnection>("vehicle/obc/connection") {

        const val DATA_KEY = "data"
        const val MESSAGE_SENT_TIME_KEY = "time"
        const val INTERVAL_SENT_KEY = "interval"

        /**
         * getBoolean and getInt throw JSONException when data or interval is missing or has the
         * wrong type.
         */
        override fun convert(json: String): ObcConnection {
            val jsonObject = JSONObject(json)
            val value = jsonObject.getBoolean(DATA_KEY)
            val sentTime = jsonObject.getUnixDate(MESSAGE_SENT_TIME_KEY)
            val intervalInSeconds = jsonObject.getInt(INTERVAL_SENT_KEY)
            return ObcConnection(value, sentTime, intervalInSeconds)
        }

    }

    override val key: String = ObcConnection.key

    /**
     * Writes the same three keys that convert reads, so the output has the same layout as the
     * input.
     */
    override fun asJSON(): String = JSONObject()
        .put(DATA_KEY, value)
        .put(MESSAGE_SENT_TIME_KEY, sentTime.unixTime)
        .put(INTERVAL_SENT_KEY, intervalInSeconds)
        .toString()

}

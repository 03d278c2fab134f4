/*
 * Holds an engine-on time as a Long with its send time; the parent class serializes it and the
 * companion retriever parses it back.
 */
package com.welvavex.ttm.backbone.api.data

import com.welvavex.ttm.backbone.api.Backbone
import org.json.JSONObject
import java.util.Date

data class TimeEngineOn (
    override val value: Long,
    override val sentTime: Date
) : PublisherSensorInput<Long>() {

    override val key: String = Companion.key

    companion object : Backbone.Retriever<TimeEngineOn>("vehicle/ecm/engine/time_on_seconds"){

        override fun convert(json: String): TimeEngineOn {
            val jsonObject = JSONObject(json)
            // The time field is read as Unix seconds and turned into a Date.
            return TimeEngineOn(jsonObject.getLong(DATA_KEY), jsonObject.getUnixDate(MESSAGE_SENT_TIME_KEY))
        }
    }
}

/*
 * Carries an engine hours reading with its send time; the companion Retriever for its topic parses
 * JSON holding "data" and "time" into it.
 */
package com.welvavex.ttm.backbone.api.data

import com.welvavex.ttm.backbone.api.Backbone
import org.json.JSONObject
import java.util.Date

data class EngineHours @JvmOverloads constructor(
    override val value: Double,
    override val sentTime: Date
) : PublisherSensorInput<Double>() {
    companion object : Backbone.Retriever<EngineHours>("vehicle/ecm/engine/hours") {
        override fun convert(json: String): EngineHours {
            val jsonObject = JSONObject(json)
            return EngineHours(
                jsonObject.getDouble("data"), jsonObject.getUnixDate("time")
            )
        }
    }

    /**
     * Taken from the companion, so every instance reports the Retriever's key.
     */
    override val key: String = EngineHours.key
}

/*
 * Carries an engine on/off flag with its send time, parsed by the companion Retriever from JSON on
 * its topic.
 */
package com.welvavex.ttm.backbone.api.data

import com.welvavex.ttm.backbone.api.Backbone
import org.json.JSONObject
import java.util.Date

data class EngineOn @JvmOverloads constructor(
    override val value: Boolean,
    override val sentTime: Date
) : PublisherSensorInput<Boolean>() {
    companion object : Backbone.Retriever<EngineOn>("vehicle/ecm/engine/on") {
        override fun convert(json: String): EngineOn {
            val jsonObject = JSONObject(json)
            // getBoolean accepts true or false, also as case-insensitive strings, and throws on
            // anything else.
            return EngineOn(
                jsonObject.getBoolean("data"), jsonObject.getUnixDate("time")
            )
        }
    }

    override val key: String = EngineOn.key
}

/*
 * Carries a vehicle speed in km/h with its send time; the companion Retriever turns its topic's
 * JSON into an instance.
 */
package com.welvavex.ttm.backbone.api.data

import com.welvavex.ttm.backbone.api.Backbone
import org.json.JSONObject
import java.util.Date

data class EngineSpeedKmh @JvmOverloads constructor(
        override val value: Double,
        override val sentTime: Date
) : PublisherSensorInput<Double>() {
    companion object : Backbone.Retriever<EngineSpeedKmh>("vehicle/ecm/speed_kmh") {
        override fun convert(json: String): EngineSpeedKmh {
            val jsonObject = JSONObject(json)
            return EngineSpeedKmh(
                    jsonObject.getDouble("data"), jsonObject.getUnixDate("time")
            )
        }
    }

    /**
     * Declared in the body, so data-class equals, hashCode and copy ignore it; its value comes
     * from the companion Retriever.
     */
    override val key: String = EngineSpeedKmh.key
}

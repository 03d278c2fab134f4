/*
 * Holds one instantaneous fuel economy reading with its send time. The companion Retriever is
 * bound to one topic path and parses that topic's JSON payload into an instance.
 */
package com.welvavex.ttm.backbone.api.data

import com.welvavex.ttm.backbone.api.Backbone
import org.json.JSONObject
import java.util.Date

data class EcmFuelEconomyInstantaneousKmL @JvmOverloads constructor(
    override val value: Double,
    override val sentTime: Date
) : PublisherSensorInput<Double>() {
    companion object : Backbone.Retriever<EcmFuelEconomyInstantaneousKmL>("vehicle/ecm/fuel/economy/instantaneous_kml") {
        override fun convert(json: String): EcmFuelEconomyInstantaneousKmL {
            val jsonObject = JSONObject(json)
            // Both fields are required: JSONObject throws if "data" is absent or not numeric.
            return EcmFuelEconomyInstantaneousKmL(
                jsonObject.getDouble("data"), jsonObject.getUnixDate("time")
            )
        }
    }

    override val key: String = EcmFuelEconomyInstantaneousKmL.key
}

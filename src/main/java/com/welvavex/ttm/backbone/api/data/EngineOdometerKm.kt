/*
 * Carries an odometer reading in kilometres plus its send time; the companion Retriever reads both
 * from a JSON payload on its topic.
 */
package com.welvavex.ttm.backbone.api.data

import com.welvavex.ttm.backbone.api.Backbone
import org.json.JSONObject
import java.util.Date

data class EngineOdometerKm @JvmOverloads constructor(
    override val value: Double,
    override val sentTime: Date
) : PublisherSensorInput<Double>() {
    companion object : Backbone.Retriever<EngineOdometerKm>("vehicle/ecm/odometer_km") {
        override fun convert(json: String): EngineOdometerKm {
            val jsonObject = JSONObject(json)
            // A non-numeric "data" value makes getDouble throw, so convert never yields a partial
            // object.
            return EngineOdometerKm(
                jsonObject.getDouble("data"), jsonObject.getUnixDate("time")
            )
        }
    }

    override val key: String = EngineOdometerKm.key
}

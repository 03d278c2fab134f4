/*
 * Holds the VIN string and its sent time, which the companion retriever parses from the "data" and
 * "time" fields at the "vehicle/ecm/vin" key.
 */
package com.welvavex.ttm.backbone.api.data

import com.welvavex.ttm.backbone.api.Backbone
import org.json.JSONObject
import java.util.Date

data class Vin(
    override val value: String,
    override val sentTime: Date
) : PublisherSensorInput<String>() {

    companion object : Backbone.Retriever<Vin>("vehicle/ecm/vin") {
        override fun convert(json: String): Vin {
            JSONObject(json).apply {
                return Vin(
                    getString("data"),
                    getUnixDate("time")
                )
            }
        }
    }

    /**
     * Reuses the companion's key so instance and retriever agree.
     */
    override val key: String = Companion.key

}

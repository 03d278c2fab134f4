/*
 * Holds a turn-signal string and its sent time, which the companion retriever parses from a JSON
 * object's "data" and "time" fields at the "vehicle/turn_signal" key.
 */
package com.welvavex.ttm.backbone.api.data

import com.welvavex.ttm.backbone.api.Backbone
import org.json.JSONObject
import java.util.Date

data class VehicleTurnSignal(
    override val value: String,
    override val sentTime: Date
) : PublisherSensorInput<String>() {

    companion object : Backbone.Retriever<VehicleTurnSignal>(
        "vehicle/turn_signal") {
        override fun convert(json: String): VehicleTurnSignal {
            // A missing or wrongly typed "data" field makes org.json throw JSONException, so no
            // partial reading is built.
            JSONObject(json).apply {
                return VehicleTurnSignal(
                    getString("data"),
                    getUnixDate("time")
                )
            }
        }
    }

    override val key: String = Companion.key

}

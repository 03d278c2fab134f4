/*
 * Holds the current gear as an Int with its send time; the parent class serializes it and the
 * companion retriever parses it back.
 */
package com.welvavex.ttm.backbone.api.data

import com.welvavex.ttm.backbone.api.Backbone
import org.json.JSONObject
import java.util.Date

data class VehicleCurrentGear(
    override val value: Int,
    override val sentTime: Date
) : PublisherSensorInput<Int>() {

    override val key: String = Companion.key

    companion object : Backbone.Retriever<VehicleCurrentGear>("vehicle/current_gear"){

        override fun convert(json: String): VehicleCurrentGear {
            val jsonObject = JSONObject(json)
            // getInt accepts any number, so a fractional value such as 2.7 becomes 2.
            return VehicleCurrentGear(jsonObject.getInt(DATA_KEY), jsonObject.getUnixDate(MESSAGE_SENT_TIME_KEY))
        }
    }
}

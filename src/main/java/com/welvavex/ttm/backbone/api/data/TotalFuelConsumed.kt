/*
 * Carries a fuel amount in liters with its send time; it implements the input interface directly
 * instead of using the sensor base class, so it declares its own JSON keys.
 */
package com.welvavex.ttm.backbone.api.data

import com.welvavex.ttm.backbone.api.Backbone
import com.welvavex.ttm.backbone.api.Publisher
import org.json.JSONObject
import java.util.Date

data class TotalFuelConsumed (
    val liters: Double,
    val sentTime: Date
) : Publisher.Input {
    /**
     * Writes the time in whole seconds, so the value matches what convert reads back.
     */
    override fun asJSON(): String = JSONObject()
        .put(DATA_KEY, liters)
        .put(MESSAGE_SENT_TIME_KEY, sentTime.unixTime)
        .toString()

    override val key: String = Companion.key

    companion object : Backbone.Retriever<TotalFuelConsumed>("vehicle/ecm/engine/fuel_l"){

        /**
         * These names must stay equal to those written by asJSON, or convert cannot read its own
         * output.
         */
        private const val DATA_KEY = "data"
        private const val MESSAGE_SENT_TIME_KEY = "time"

        override fun convert(json: String): TotalFuelConsumed {
            val jsonObject = JSONObject(json)
            return TotalFuelConsumed(jsonObject.getDouble(DATA_KEY), jsonObject.getUnixDate(MESSAGE_SENT_TIME_KEY))
        }
    }
}

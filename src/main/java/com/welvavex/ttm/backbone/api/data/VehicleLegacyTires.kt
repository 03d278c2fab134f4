/*
 * Wraps a string as a value-only input under its own key and parses it back from the data field.
 */
package com.welvavex.ttm.backbone.api.data

import com.welvavex.ttm.backbone.api.Backbone
import org.json.JSONObject

data class VehicleLegacyTires(override val value: String) : ValueOnlyInput<String>() {
    override val key: String = Companion.key

    /**
     * Produces the same single data field JSON as the inherited method.
     */
    override fun asJSON(): String = JSONObject()
        .put(DATA_KEY, value)
        .toString()

    companion object : Backbone.Retriever<VehicleLegacyTires>("vehicle/legacy_tires") {
        override fun convert(json: String): VehicleLegacyTires {
            val jsonObject = JSONObject(json)
            return VehicleLegacyTires(jsonObject.getString(DATA_KEY))
        }
    }
}

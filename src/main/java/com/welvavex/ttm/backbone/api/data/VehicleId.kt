/*
 * Wraps the vehicle identifier string as a value-only input and parses it back from the data field
 * of the retrieved JSON.
 */
package com.welvavex.ttm.backbone.api.data

import com.welvavex.ttm.backbone.api.Backbone
import org.json.JSONObject

data class VehicleId(override val value: String) : ValueOnlyInput<String>() {
    override val key: String = Companion.key

    companion object : Backbone.Retriever<VehicleId>("vehicle/id") {
        override fun convert(json: String): VehicleId {
            val jsonObject = JSONObject(json)
            return VehicleId(jsonObject.getString(DATA_KEY))
        }
    }
}

/*
 * Wraps the string under "data" at the "vehicle/public" key, parsing it from JSON and writing it
 * back in that same one-field shape.
 */
package com.welvavex.ttm.backbone.api.data

import com.welvavex.ttm.backbone.api.Backbone
import org.json.JSONObject

data class VehiclePublic(override val value: String) : ValueOnlyInput<String>() {

    companion object : Backbone.Retriever<VehiclePublic>(
        "vehicle/public") {

        override fun convert(json: String): VehiclePublic {
            return VehiclePublic(
                JSONObject(json).getString("data")
            )
        }

    }

    /**
     * Produces the object convert reads, so the value round-trips.
     */
    override fun asJSON(): String =
        JSONObject().put("data", value).toString()

    override val key: String = Companion.key
}

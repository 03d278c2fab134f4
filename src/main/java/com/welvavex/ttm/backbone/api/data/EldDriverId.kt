/*
 * Wraps a driver id string that has no send time; the companion Retriever builds it from the
 * "data" field of JSON on its topic.
 */
package com.welvavex.ttm.backbone.api.data

import com.welvavex.ttm.backbone.api.Backbone
import org.json.JSONObject

data class EldDriverId @JvmOverloads constructor(
    override val value: String
) : ValueOnlyInput<String>() {
    companion object : Backbone.Retriever<EldDriverId>("eld/driver/id") {
        override fun convert(json: String): EldDriverId = EldDriverId(JSONObject(json).getString("data"))
    }

    override val key: String = EldDriverId.key
}

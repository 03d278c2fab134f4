/*
 * Display id string read from the data field of backbone JSON under DISPLAY_ID; instances publish
 * under the same key.
 */
package com.welvavex.ttm.backbone.api.data

import com.welvavex.ttm.backbone.api.Backbone
import org.json.JSONObject

data class DisplayId(
    override val value: String
) : ValueOnlyInput<String>() {
    companion object : Backbone.Retriever<DisplayId>(DISPLAY_ID) {
        override fun convert(json: String): DisplayId = DisplayId(JSONObject(json).getString("data"))
    }

    override val key: String = Companion.key
}

/*
 * Wraps one boolean as a value-only input and parses it back from JSON whose data field holds that
 * boolean.
 */
package com.welvavex.ttm.backbone.api.data

import com.welvavex.ttm.backbone.api.Backbone
import org.json.JSONObject

data class OerManualEnabled(override val value: Boolean) : ValueOnlyInput<Boolean>() {
    override val key: String = Companion.key

    companion object : Backbone.Retriever<OerManualEnabled>("oer/manual_enabled") {
        override fun convert(json: String): OerManualEnabled {
            val jsonObject = JSONObject(json)
            // getBoolean throws if the data field is missing or not boolean-like.
            return OerManualEnabled(jsonObject.getBoolean(DATA_KEY))
        }
    }
}

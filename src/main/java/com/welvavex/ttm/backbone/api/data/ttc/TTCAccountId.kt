/*
 * Wraps one account id string as a value-only input. The companion retriever for
 * "vehicle/ttc/accountid" builds it from the "data" field of the JSON payload.
 */
package com.welvavex.ttm.backbone.api.data.ttc

import com.welvavex.ttm.backbone.api.Backbone
import com.welvavex.ttm.backbone.api.data.ValueOnlyInput
import org.json.JSONObject

/**
 * Input for TTC Account Id
 */
data class TTCAccountId(
    override val value: String
) : ValueOnlyInput<String>() {

    override val key: String = Companion.key

    companion object : Backbone.Retriever<TTCAccountId>("vehicle/ttc/accountid") {
        override fun convert(json: String): TTCAccountId {
            // org.json throws here if "data" is missing or cannot be read as a string.
            val data = JSONObject(json).getString("data")
            return TTCAccountId(data)
        }
    }
}

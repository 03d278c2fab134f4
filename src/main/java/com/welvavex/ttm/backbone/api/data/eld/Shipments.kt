/*
 * Carries a list of strings as a JSON array under "data". asJSON wraps the list in a JSONArray,
 * and convert walks that array by index back into a list, keeping element order.
 */
package com.welvavex.ttm.backbone.api.data.eld

import com.welvavex.ttm.backbone.api.Backbone
import com.welvavex.ttm.backbone.api.Publisher
import org.json.JSONArray
import org.json.JSONObject

data class Shipments(val value: List<String>) : Publisher.Input {
    companion object : Backbone.Retriever<List<String>>("vehicle/eld/shipments") {
        private const val DATA_KEY = "data"
        override fun convert(json: String): List<String> {
            val jsonArray = JSONObject(json).getJSONArray(DATA_KEY)
            // An empty array yields an empty list. For example, {"data":["a","b"]} gives ["a",
            // "b"], and a missing "data" throws a JSONException.
            return (0 until jsonArray.length()).map { jsonArray.getString(it) }
        }

    }

    override val key: String = Companion.key

    override fun asJSON(): String {
        return JSONObject()
            .put(DATA_KEY, JSONArray(value))
            .toString()
    }
}

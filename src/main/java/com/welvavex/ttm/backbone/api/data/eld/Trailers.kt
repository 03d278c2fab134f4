/*
 * Carries a list of strings as a JSON array under "data". asJSON builds a JSONArray from the list,
 * and convert reads the array back by index in the same order.
 */
package com.welvavex.ttm.backbone.api.data.eld

import com.welvavex.ttm.backbone.api.Backbone
import com.welvavex.ttm.backbone.api.Publisher
import org.json.JSONArray
import org.json.JSONObject

data class Trailers(val value: List<String>) : Publisher.Input {
    companion object : Backbone.Retriever<List<String>>("vehicle/eld/trailers") {
        private const val DATA_KEY = "data"
        override fun convert(json: String): List<String> {
            val jsonArray = JSONObject(json).getJSONArray(DATA_KEY)
            // Indices run from 0 to length minus 1. For example, {"data":["t1"]} gives ["t1"], and
            // {"data":[]} gives an empty list.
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

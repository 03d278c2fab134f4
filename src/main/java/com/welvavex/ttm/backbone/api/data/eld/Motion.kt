/*
 * Carries one boolean as {"data": true or false}. asJSON writes it under the companion retriever's
 * key, and convert reads it back.
 */
package com.welvavex.ttm.backbone.api.data.eld

import com.welvavex.ttm.backbone.api.Backbone
import com.welvavex.ttm.backbone.api.Publisher
import org.json.JSONObject

data class Motion(val value: Boolean) : Publisher.Input {
    companion object : Backbone.Retriever<Boolean>("vehicle/motion") {
        private const val DATA_KEY = "data"
        override fun convert(json: String): Boolean {
            // getBoolean also accepts the strings "true" and "false" in any case. Anything else
            // throws a JSONException.
            return JSONObject(json).getBoolean(DATA_KEY)
        }
    }

    override val key: String = Companion.key

    override fun asJSON(): String {
        return JSONObject()
            .put(DATA_KEY, value)
            .toString()
    }
}

/*
 * Wraps one user id as {"data": id}. asJSON writes that shape under the companion retriever's key,
 * and convert reads the id back out.
 */
package com.welvavex.ttm.backbone.api.data.eld

import com.welvavex.ttm.backbone.api.Backbone
import com.welvavex.ttm.backbone.api.Publisher
import org.json.JSONObject

data class CurrentDriver(val userId: String) : Publisher.Input {
    companion object : Backbone.Retriever<String>("user/current_driver") {
        private const val DATA_KEY = "data"
        override fun convert(json: String): String {
            // A missing "data" field throws a JSONException.
            return JSONObject(json).getString(DATA_KEY)
        }
    }

    override val key: String = Companion.key

    override fun asJSON(): String {
        return JSONObject()
            .put(DATA_KEY, userId)
            .toString()
    }
}

/*
 * Carries one user id as {"data": id}. asJSON writes this shape, and convert reads the id back,
 * throwing a JSONException if the field is missing.
 */
package com.welvavex.ttm.backbone.api.data.eld

import com.welvavex.ttm.backbone.api.Backbone
import com.welvavex.ttm.backbone.api.Publisher
import org.json.JSONObject

data class CurrentUser(val userId: String) : Publisher.Input {
    companion object : Backbone.Retriever<String>("user/current") {
        private const val DATA_KEY = "data"
        override fun convert(json: String): String {
            return JSONObject(json).getString(DATA_KEY)
        }
    }

    override val key: String = Companion.key

    /**
     * Uses the same key as the companion retriever.
     */
    override fun asJSON(): String {
        return JSONObject()
            .put(DATA_KEY, userId)
            .toString()
    }
}

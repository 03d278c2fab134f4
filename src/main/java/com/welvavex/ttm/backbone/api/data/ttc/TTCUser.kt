/*
 * Links a user id to a TTC id. As an update, it publishes the TTC id inside a JSON string keyed by
 * the user id, and convert unwraps that same shape into one entry per user.
 */
package com.welvavex.ttm.backbone.api.data.ttc

import com.welvavex.ttm.backbone.api.Backbone
import com.welvavex.ttm.backbone.api.Publisher
import org.json.JSONObject

/**
 * Class for TTC User
 */
data class TTCUser(
    val userId: String,
    val ttcId: String
) : Publisher.Update {

    override val key: String = Companion.key
    /**
     * For userId u1 and ttcId t9, the value is the string {"ttcId":"t9"}, which convert reads back
     * with getString and then JSONObject.
     */
    override val values: List<Pair<String, String>> = listOf(userId to JSONObject().put(TTC_ID_KEY, ttcId).toString())
  companion object : Backbone.Retriever<Map<String, TTCUser>>("user/ttc/id") {
        const val TTC_ID_KEY = "ttcId"
        override fun convert(json: String): Map<String, TTCUser> {
            val jsonObject = JSONObject(json)
            val output = mutableMapOf<String, TTCUser>()
            jsonObject.keys().asSequence().forEach { key ->
                output[key] = TTCUser(
                    userId = key,
                    ttcId = JSONObject(jsonObject.getString(key)).getString(TTC_ID_KEY)
                )
            }
            return output
        }
    }
}

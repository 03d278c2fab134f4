/*
 * Holds an optional third-party id per user. It is read from a JSON object of userId to id string
 * and published back as one userId-to-id pair under the companion's key.
 */
package com.welvavex.ttm.backbone.api.data.eld

import com.welvavex.ttm.backbone.api.Backbone
import com.welvavex.ttm.backbone.api.Publisher
import org.json.JSONObject

data class UserEldThirdPartyId(
    val userId: String,
    val thirdPartyId: String?
) :  Publisher.Update {
    override val key: String = Companion.key

    /**
     * The value side is nullable, so a record built with a null thirdPartyId still publishes its
     * pair with a null value.
     */
    override val values: List<Pair<String, String?>> = listOf(
                Pair(userId, thirdPartyId)
            )


    companion object : Backbone.Retriever<Map<String, UserEldThirdPartyId>>("user/eld/third_party_id") {
        override fun convert(json: String): Map<String, UserEldThirdPartyId> {
            val jo = JSONObject(json)
            return mutableMapOf<String, UserEldThirdPartyId>().apply {
                jo.keys().forEach {
                    val thirdPartyId = jo.getString(it)
                    put(it, UserEldThirdPartyId(it, thirdPartyId))
                }
            }
        }
    }
}

/*
 * Carries a user's display name and optional third-party id. Each user's entry is a string holding
 * a nested JSON object, which values builds and convert parses, both under the companion's key.
 */
package com.welvavex.ttm.backbone.api.data.eld

import com.welvavex.ttm.backbone.api.Backbone
import com.welvavex.ttm.backbone.api.Publisher
import org.json.JSONObject

@Deprecated("")
data class UserName(
    val userId: String,
    val display: String,
    val thirdPartyId: String?
) : Publisher.Update {
    override val key: String = Companion.key

    /**
     * JSONObject.put with a null value removes the key, so a null thirdPartyId with display x
     * yields {"display":"x"} and no thirdPartyId field.
     */
    override val values: List<Pair<String, String>> = listOf(
            Pair(
                userId, JSONObject()
                    .put(DISPLAY_KEY, display)
                    .put(THIRD_PARTY_KEY, thirdPartyId)
                    .toString()
            )
        )

    companion object : Backbone.Retriever<Map<String, UserName>>("user/name") {
        const val DISPLAY_KEY = "display"
        const val THIRD_PARTY_KEY = "thirdPartyId"

        override fun convert(json: String): Map<String, UserName> {
            val jo = JSONObject(json)
            return mutableMapOf<String, UserName>().apply {
                jo.keys().forEach {
                    val nameSet = JSONObject(jo.getString(it))
                    put(
                        it,
                        UserName(
                            it,
                            nameSet.getString(DISPLAY_KEY),
                            nameSet.optString(THIRD_PARTY_KEY, null)
                        )
                    )
                }
            }
        }
    }
}

package com.welvavex.ttm.backbone.api.data.user

import com.welvavex.ttm.backbone.api.Backbone
import com.welvavex.ttm.backbone.api.Publisher
import org.json.JSONObject

data class UserTID(val userId: String, val welvavexId: String) : Publisher.Update {
    override val key: String = UserTID.key
    /**
     * Single entry keyed by userId. Its value is a JSON string holding only welvavexId.
     */
    override val values: List<Pair<String, String>> = listOf(
            userId to JSONObject()
                .put(WELVAVEX_ID_KEY, welvavexId)
                .toString()
    )

    companion object : Backbone.Retriever<Map<String, UserTID>>("user/welvavex/id") {
        const val WELVAVEX_ID_KEY = "welvavexId"

        override fun convert(json: String): Map<String, UserTID> =
            JSONObject(json).let { dict ->
                mutableMapOf<String, UserTID>().also { map ->
                    dict.keys().forEach {
                        // Values are nested JSON strings. A missing welvavexId throws and aborts
                        // the whole map.
                        JSONObject(dict.getString(it)).let { obj ->
                            map[it] = UserTID(it, obj.getString(WELVAVEX_ID_KEY))
                        }
                    }
                }
            }
    }
}

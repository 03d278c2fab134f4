/*
 * Reads and publishes per-user exemption lists. convert turns a JSON object keyed by user id into
 * one record per user. Each record publishes itself under the companion's key as a single pair of
 * user id and JSON array string.
 */
package com.welvavex.ttm.backbone.api.data.eld

import com.welvavex.ttm.backbone.api.Backbone
import com.welvavex.ttm.backbone.api.Publisher
import org.json.JSONArray
import org.json.JSONObject

data class UserEldExemptions(
    val userId: String,
    val list: List<String>
): Publisher.Update {
    companion object : Backbone.Retriever<Map<String, UserEldExemptions>>("user/eld/exemptions") {

        /**
         * A missing key falls back to "[]", which gives an empty list.
         */
        private fun JSONObject.optStringList(key: String): List<String> =
            JSONArray(this.optString(key, "[]")).run {
                (0..<this.length()).map {
                    getString(it)
                }
            }

        override fun convert(json: String): Map<String, UserEldExemptions> {
            val jo = JSONObject(json)
            return mutableMapOf<String, UserEldExemptions>().apply {
                jo.keys().forEach {
                    put(
                        it, UserEldExemptions(
                            userId = it,
                            list = jo.optStringList(it)
                        )
                    )
                }
            }
        }
    }

    override val key: String = Companion.key

    /**
     * The list is published as a JSON array string, e.g. a and b become ["a","b"], which
     * optStringList parses back on retrieval.
     */
    override val values: List<Pair<String, String>> = listOf(
            Pair(userId, JSONArray(list).toString())
        )
}

/*
 * Converts per-user rule sets between JSON and typed records. The companion parses an object keyed
 * by user id into a map. Each instance publishes itself back as its user id paired with the same
 * nested JSON string, so what it writes has the shape convert reads.
 */
package com.welvavex.ttm.backbone.api.data.eld

import com.welvavex.ttm.backbone.api.Backbone
import com.welvavex.ttm.backbone.api.Publisher
import org.json.JSONObject

data class ActiveHOSRuleSet(
    val userId: String,
    val ruleSetId: Int,
    val ruleSet: String,
    val regulation: String
) :
    Publisher.Update {
    companion object : Backbone.Retriever<Map<String, ActiveHOSRuleSet>>("user/eld/active_hos_ruleset") {
        const val RULESET_ID_KEY = "rulesetId"
        const val RULESET_KEY = "ruleset"
        const val REGULATION_KEY = "regulation"
        override fun convert(json: String): Map<String, ActiveHOSRuleSet> {
            val jsonObject = JSONObject(json)
            // Each key is a user id whose value is the rule set encoded as a JSON string
            return jsonObject.keys().asSequence().map {
                // A value that is not a string holding a JSON object, or that lacks any of the
                // three keys, throws a JSONException and fails the whole conversion.
                val ruleset = JSONObject(jsonObject.getString(it))
                it to ActiveHOSRuleSet(
                    userId = it,
                    ruleSetId = ruleset.getInt(RULESET_ID_KEY),
                    ruleSet = ruleset.getString(RULESET_KEY),
                    regulation = ruleset.getString(REGULATION_KEY)
                )
            }.toMap()
        }
    }

    override val key: String = Companion.key

    /**
     * Produces one pair, for example "u1" to {"rulesetId":3,"regulation":"y","ruleset":"x"}, under
     * the companion retriever's key.
     */
    override val values: List<Pair<String, String>> = listOf(
        userId to JSONObject()
            .put(RULESET_ID_KEY, ruleSetId)
            .put(REGULATION_KEY, regulation)
            .put(RULESET_KEY, ruleSet)
            .toString()
    )
}

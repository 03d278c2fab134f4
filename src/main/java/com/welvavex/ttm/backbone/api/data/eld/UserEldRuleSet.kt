/*
 * Maps each user id to a rule set id. convert reads a JSON object whose values are plain strings,
 * and each record publishes back one userId-to-ruleSetId pair under the companion's key.
 */
package com.welvavex.ttm.backbone.api.data.eld

import com.welvavex.ttm.backbone.api.Backbone
import com.welvavex.ttm.backbone.api.Publisher
import org.json.JSONObject

data class UserEldRuleSet(val userId: String, val ruleSetId: String) : Publisher.Update {
    companion object : Backbone.Retriever<Map<String, UserEldRuleSet>>("user/eld/rule_set_id") {
        override fun convert(json: String): Map<String, UserEldRuleSet> {
            val jo = JSONObject(json)
            return mutableMapOf<String, UserEldRuleSet>().apply {
                jo.keys().forEach {
                    val ruleSet = jo.getString(it)
                    // Each JSON key serves as both the map key and the record's userId, so the
                    // map's keys and the userIds always agree.
                    put(it, UserEldRuleSet(it, ruleSet))
                }
            }
        }
    }

    override val key: String = Companion.key

    override val values: List<Pair<String, String>> = listOf(
            Pair(userId, ruleSetId)
        )
}

/*
 * Encodes a user's duty status. convert reads a JSON object of userId to status name, and update
 * publishes one status for a given user under the companion's key as the constant's name.
 */
package com.welvavex.ttm.backbone.api.data.eld

import com.welvavex.ttm.backbone.api.Backbone
import com.welvavex.ttm.backbone.api.Publisher
import org.json.JSONObject

/**
 * isDriving is true for DRIVING, PRIMARY_DRIVER, YARD_MOVES and PERSONAL_CONVEYANCE, and false for
 * the other three.
 */
enum class UserEldStatus(val isDriving: Boolean) {
    OFF_DUTY(false),
    SLEEPER(false),
    ON_DUTY(false),
    DRIVING(true),
    PRIMARY_DRIVER(true),
    YARD_MOVES(true),
    PERSONAL_CONVEYANCE(true);

    companion object : Backbone.Retriever<Map<String, UserEldStatus>>("user/eld/status") {
        override fun convert(json: String): Map<String, UserEldStatus> {
            val jo = JSONObject(json)
            return mutableMapOf<String, UserEldStatus>().apply {
                jo.keys().forEach {
                    // valueOf is case-sensitive and throws IllegalArgumentException for any name
                    // outside this enum, e.g. "driving".
                    put(it, valueOf(jo.getString(it)))
                }
            }
        }
    }

    fun update(userId: String): Publisher.Update = object : Publisher.Update {
        override val key: String = Companion.key

        override val values: List<Pair<String, String>> = listOf(
                Pair(userId, this@UserEldStatus.name)
            )
    }
}

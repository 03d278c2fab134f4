/*
 * Carries one user's login state as a publishable update, and decodes the same shape back into a
 * map of users. The update has a single entry keyed by userId, whose value is a JSON string
 * holding the three state fields. The companion's convert expects a JSON object mapping user ids
 * to nested JSON strings of that form, so what values writes can be read back per user.
 */
package com.welvavex.ttm.backbone.api.data.user

import com.welvavex.ttm.backbone.api.Backbone
import com.welvavex.ttm.backbone.api.Publisher
import java.util.Date
import org.json.JSONObject

data class UserLogInStatus(
    val userId: String,
    val loggedIn: Boolean,
    val whenActive: Date,
    val tidReauthRequired: Boolean
) : Publisher.Update {
    override val key: String = UserLogInStatus.key
    override val values: List<Pair<String, String>> = listOf(
            userId to JSONObject()
                .put(LOGGED_IN_KEY, loggedIn)
                .put(WHEN_ACTIVE_KEY, whenActive.time)
                .put(TID_REAUTH_KEY, tidReauthRequired)
                .toString()
    )

    companion object : Backbone.Retriever<Map<String, UserLogInStatus>>("user/login/status") {
        const val LOGGED_IN_KEY = "loggedIn"
        const val WHEN_ACTIVE_KEY = "activeDate"
        const val TID_REAUTH_KEY = "tidReauthRequired"

        override fun convert(json: String): Map<String, UserLogInStatus> =
            JSONObject(json).let { dict ->
                mutableMapOf<String, UserLogInStatus>().also { map ->
                    dict.keys().forEach {
                        // A missing loggedIn or activeDate throws and aborts the whole map, while
                        // an absent tidReauthRequired falls back to false.
                        JSONObject(dict.getString(it)).let { obj ->
                            map[it] = UserLogInStatus(
                                    userId = it,
                                    loggedIn = obj.getBoolean(LOGGED_IN_KEY),
                                    whenActive = obj.getLong(WHEN_ACTIVE_KEY).let { Date(it) },
                                    tidReauthRequired = if (obj.has(TID_REAUTH_KEY)) obj.getBoolean(TID_REAUTH_KEY) else false)
                        }
                    }
                }
            }
    }
}

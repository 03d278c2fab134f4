/*
 * Carries one user's name parts as a publishable update, and decodes the same shape back into a
 * map of users. The update has a single entry keyed by userId, whose value is a JSON string of the
 * name fields. The companion's convert reads a JSON object mapping user ids to nested JSON strings
 * of that form, rebuilding each UserName with the map key as its userId.
 */
package com.welvavex.ttm.backbone.api.data.user

import com.welvavex.ttm.backbone.api.Backbone
import com.welvavex.ttm.backbone.api.Publisher
import org.json.JSONObject

data class UserName(val userId: String, val firstName: String, val lastName: String, @Deprecated("") val middleName: String?, @Deprecated("") val title: String?) : Publisher.Update {
    override val key: String = UserName.key
    override val values: List<Pair<String, String>> = listOf(
            userId to JSONObject()
                .put(FIRST_NAME_KEY, firstName)
                .put(LAST_NAME_KEY, lastName)
                .put(MIDDLE_NAME_KEY, middleName)
                .put(TITLE_KEY, title)
                .toString()
    )

    companion object : Backbone.Retriever<Map<String, UserName>>("user/name/v2") {
        const val FIRST_NAME_KEY = "first"
        const val LAST_NAME_KEY = "last"
        const val MIDDLE_NAME_KEY = "middle"
        const val TITLE_KEY = "title"

        override fun convert(json: String): Map<String, UserName> =
            JSONObject(json).let { dict ->
                mutableMapOf<String, UserName>().also { map ->
                    dict.keys().forEach {
                        JSONObject(dict.getString(it)).let { obj ->
                            val firstName = obj.getString(FIRST_NAME_KEY)
                            // First and last names are required: getString throws when either is
                            // absent, which aborts the whole conversion.
                            val lastName = obj.getString(LAST_NAME_KEY)
                            // A missing middle name or title comes back as null through the null
                            // default, matching how values omits them.
                            val middleName = obj.optString(MIDDLE_NAME_KEY, null)
                            val title = obj.optString(TITLE_KEY, null)
                            map[it] = UserName(it, firstName, lastName, middleName, title)
                        }
                    }
                }
            }
    }
}

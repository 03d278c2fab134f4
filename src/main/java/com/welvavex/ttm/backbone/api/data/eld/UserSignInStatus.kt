package com.welvavex.ttm.backbone.api.data.eld

import com.welvavex.ttm.backbone.api.Backbone
import com.welvavex.ttm.backbone.api.Publisher
import org.json.JSONObject

/**
 * The publish update from [update] contains the user id as key and the status of its login/sign in,
 * with the publish key of this object as [UserSignInStatus.key].
 * This file is marked as Deprecated, use other class of user login info.
 */
@Deprecated("Deprecated in this repo, use other class of user login info")
enum class UserSignInStatus {

    SIGNED_IN,
    AUTHENTICATED,
    SIGNED_OUT;

    fun update(userId: String): Publisher.Update = object : Publisher.Update {
        override val key: String = UserSignInStatus.key
        // The value is the constant's name, which convert reads back with valueOf, so renaming a
        // constant breaks round-tripping of stored statuses.
        override val values: List<Pair<String, String>> = listOf(userId to this@UserSignInStatus.name)
    }

    companion object : Backbone.Retriever<Map<String, UserSignInStatus>>("user/sign_in/status") {
        override fun convert(json: String): Map<String, UserSignInStatus> {
            val jsonObject = JSONObject(json)
            val output = mutableMapOf<String, UserSignInStatus>()
            // Each top-level key is a user id; valueOf throws IllegalArgumentException for any
            // value that is not exactly a constant name.
            jsonObject.keys().asSequence().forEach { key ->
                output[key] = UserSignInStatus.valueOf(jsonObject.getString(key))
            }
            return output
        }
    }
}

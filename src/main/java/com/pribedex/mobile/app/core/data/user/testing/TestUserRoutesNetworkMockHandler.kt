package com.pribedex.mobile.app.core.data.user.testing

import com.pribedex.mobile.app.core.data.common.network.mock.NetworkMockHandler
import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton so every responder shares one user list, session token and EULA flag.
 */
@Singleton
class TestUserRoutesNetworkMockHandler @Inject constructor() : NetworkMockHandler {

    var userList = ArrayList<Any>()
    var sessionToken: String? = null
    var eulaAccepted: Boolean = false

    // Preset test data served by the mock handler (values from the generated factory).
    var userIds: List<Int> = listOf(123, 10288, 34004, 68851)
    var username: String = "useradmin"
    var enabled: Boolean = true

    /** Profile body built from the preset data. */
    fun updateProfileInfo(): String =
        JSONObject().apply {
            put("userName", username)
            put("enabled", enabled)
            put("eulaRequired", !eulaAccepted)
            put("accounts", JSONArray(userIds))
        }.toString()

    /** Puts the shared session token (created on first use) into a device-registration body. */
    fun injectSessionToken(body: String): String {
        val token = sessionToken ?: UUID.randomUUID().toString().also { sessionToken = it }
        val json = if (body.isBlank()) JSONObject() else JSONObject(body)
        return json.put("sessionToken", token).toString()
    }
}

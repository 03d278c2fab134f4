package com.pribedex.mobile.app.core.data.user.testing

import com.pribedex.mobile.app.core.data.common.network.mock.NetworkMockHandler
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
}

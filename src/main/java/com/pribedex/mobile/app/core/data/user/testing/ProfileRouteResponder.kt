/*
 * Answers a mocked profile route with status 200 and a body built from the handler's current
 * state; for example, eulaRequired is true right after the EULA route resets eulaAccepted.
 */
package com.pribedex.mobile.app.core.data.user.testing

import com.pribedex.mobile.app.core.data.common.network.applyStatus
import com.pribedex.mobile.app.core.data.common.network.mock.NetworkMockRouter
import okhttp3.Response

private class ProfileRouteResponder(
    private val router: NetworkMockRouter,
    private val mockHandler: TestUserRoutesNetworkMockHandler
) {
    suspend fun respond(builder: Response.Builder): Response.Builder {
        builder.applyStatus(200)
        router.respondFrom(builder) { mockHandler.updateProfileInfo() }
        return builder
    }
}

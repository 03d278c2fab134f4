/*
 * Answers a mocked device route with status 200 and the request's stored asset body, after
 * injectSessionToken adds a sessionToken field whose value is created once and then reused.
 */
package com.pribedex.mobile.app.core.data.user.testing

import com.pribedex.mobile.app.core.data.common.network.applyStatus
import com.pribedex.mobile.app.core.data.common.network.mock.NetworkMockRouter
import okhttp3.Response

private class DeviceRouteResponder(
    private val router: NetworkMockRouter,
    private val mockHandler: TestUserRoutesNetworkMockHandler
) {
    suspend fun respond(builder: Response.Builder): Response.Builder {
        val body = router.loadAsset(router.request)
        builder.applyStatus(200)
        router.respondFrom(builder) { mockHandler.injectSessionToken(body) }
        return builder
    }
}

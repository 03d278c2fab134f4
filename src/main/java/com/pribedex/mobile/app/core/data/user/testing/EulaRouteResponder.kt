/*
 * Answers a mocked EULA route with status 200 and its stored asset body, and resets eulaAccepted
 * on the shared handler so that later profile bodies report eulaRequired as true.
 */
package com.pribedex.mobile.app.core.data.user.testing

import com.pribedex.mobile.app.core.data.common.network.applyStatus
import com.pribedex.mobile.app.core.data.common.network.mock.NetworkMockRouter
import okhttp3.Response

private class EulaRouteResponder(
    private val router: NetworkMockRouter,
    private val mockHandler: TestUserRoutesNetworkMockHandler
) {
    suspend fun respond(builder: Response.Builder): Response.Builder {
        val body = router.loadAsset(router.request)
        mockHandler.eulaAccepted = false
        builder.applyStatus(200)
        router.respondFrom(builder) { body }
        return builder
    }
}

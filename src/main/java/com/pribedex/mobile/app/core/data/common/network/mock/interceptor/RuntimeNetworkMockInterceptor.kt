/*
 * Passes each request down the OkHttp chain and returns the result through a
 * ResponseShortCircuitException, first wrapping the request in a NetworkMockRouter. A
 * ResponseShortCircuitException raised anywhere while proceeding is caught here, and its carried
 * response becomes the call's result.
 */
package com.pribedex.mobile.app.core.data.common.network.mock.interceptor

import com.pribedex.mobile.app.core.data.common.network.applyStatus
import com.pribedex.mobile.app.core.data.common.network.mock.NetworkMockRouter
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import javax.inject.Inject

class RuntimeNetworkMockInterceptor @Inject constructor() : NetworkMockInterceptor {
    override fun intercept(chain: Interceptor.Chain): Response {

        // The router holds the original request, which is the one sent down the chain.
        val processedReq =  processRequest(chain.request())
        return try {
            val response = chain.proceed(processedReq.request)
            // Thrown and caught at once, so a real response and a downstream short-circuit
            // response leave through the same catch.
            throw NetworkMockRouter.ResponseShortCircuitException(response)
        } catch (e: NetworkMockRouter.ResponseShortCircuitException) {
            e.response
        }

    }

    private fun processRequest(request: Request): NetworkMockRouter {
        return Response.Builder().run {
            protocol(Protocol.HTTP_1_1)
            applyStatus(404)
            body("".toResponseBody())
            request(request)

            build()
        }.run {
            NetworkMockRouter(request)
        }
    }
}

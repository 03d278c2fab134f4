package com.pribedex.mobile.app.core.data.common.network.mock

import kotlinx.coroutines.runBlocking
import okhttp3.Request
import okhttp3.Response

internal class NetworkMockRouter(
    val request: Request,
) {

    /**
     * Carries a finished mock response up through the chain as an exception.
     */
    internal class ResponseShortCircuitException(val response: Response) : Exception()

    // Runs the mock block on a builder for this request and short-circuits the chain with the result.
    fun response(block: suspend Response.Builder.() -> Response.Builder) {
        val builder = Response.Builder().request(request)
        /**
         * runBlocking lets the suspend block run on the interceptor's synchronous calling thread.
         */
        val response = runBlocking { builder.block() }.build()
        throw ResponseShortCircuitException(response)
    }
}

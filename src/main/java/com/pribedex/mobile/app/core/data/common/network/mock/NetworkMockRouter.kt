package com.pribedex.mobile.app.core.data.common.network.mock

import com.pribedex.mobile.app.core.data.common.network.json.JsonObjectBuilder
import com.pribedex.mobile.app.core.data.common.network.json.buildJsonObject
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.json.JSONObject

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

    /** Builds a JSON object with the DSL and sets it as the response body. */
    fun setBody(builder: Response.Builder, body: JsonObjectBuilder.() -> Unit) {
        setJsonBody(builder, buildJsonObject(body))
    }

    /** Same as [setBody]; name used by the vehicle routes. */
    fun buildJsonBody(builder: Response.Builder, body: JsonObjectBuilder.() -> Unit) {
        setBody(builder, body)
    }

    /** Sets a finished JSON object as the response body. */
    fun setJsonBody(builder: Response.Builder, body: JSONObject) {
        builder.body(body.toString().toResponseBody(JSON_MEDIA_TYPE))
    }

    /** Sets the text the block returns as the (JSON) response body. */
    suspend fun respondFrom(builder: Response.Builder, body: suspend () -> String) {
        builder.body(body().toResponseBody(JSON_MEDIA_TYPE))
    }

    /**
     * Reads the mock asset for a request: `mock/<path>.json` from the class path
     * (for example `mock/api/user/profile.json`); an empty JSON object when there is none.
     */
    fun loadAsset(request: Request): String {
        val path = "mock" + request.url.encodedPath.trimEnd('/') + ".json"
        return javaClass.classLoader
            ?.getResourceAsStream(path)
            ?.bufferedReader()
            ?.use { it.readText() }
            ?: "{}"
    }

    companion object {
        private val JSON_MEDIA_TYPE = "application/json".toMediaType()

        /** Reads the request body as a JSON object (an empty object when there is no body). */
        fun readRequestBodyJson(request: Request): JSONObject {
            val body = request.body ?: return JSONObject()
            val buffer = Buffer()
            body.writeTo(buffer)
            val text = buffer.readUtf8()
            return if (text.isBlank()) JSONObject() else JSONObject(text)
        }

        /** Sets the JSON object the block returns as the response body. */
        fun applyJsonBody(builder: Response.Builder, body: () -> JSONObject) {
            builder.body(body().toString().toResponseBody(JSON_MEDIA_TYPE))
        }
    }
}

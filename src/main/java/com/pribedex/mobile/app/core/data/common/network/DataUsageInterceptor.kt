/*
 * Estimates the bytes each HTTP exchange sends and receives and adds them to a process-wide
 * counter held by DataUsageUtil. For both the request and the response it sums the header name and
 * value lengths plus four bytes per header, then adds the body length. When the body declares no
 * length, the body is read to measure it. Request figures are added before chain.proceed and
 * response figures after it, so a call whose proceed throws has still added its request estimate.
 * The response is returned unchanged.
 */
package com.pribedex.mobile.app.core.data.common.network

import android.util.Log
import com.pribedex.mobile.app.core.data.util.extensions.readRequestBody
import java.io.IOException
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import okio.GzipSource
import javax.inject.Inject

class DataUsageInterceptor @Inject constructor() : Interceptor {
    /**
     * Shared singleton, so every instance of this interceptor adds to the same totalBytes.
     */
    private val dataUsageUtil = DataUsageUtil.getInstance()

    override fun intercept(chain: Interceptor.Chain): Response {
        var requestSize: Long = 0
        var responseSize: Long = 0

        // --- Request size ---
        val originalRequest = chain.request()

        // Add header size
        val headers: Headers = originalRequest.headers
        var headersSize = headers.size.toLong() * 4 // rough estimate of ': ' and '\r\n'
        for (i in 0 until headers.size) {
            headersSize += headers.name(i).length + headers.value(i).length
        }

        // Add body size using contentLength()
        var requestBodySize: Long = 0
        // A request without a body counts 0 body bytes. A body that declares a length, e.g. 120,
        // counts as that length without being read.
        if (originalRequest.body != null) {
            requestBodySize = originalRequest.body!!.contentLength()
            // If contentLength is -1 (unknown), read body manually
            if (requestBodySize == -1L) {
                // Here the size of the buffer returned by readRequestBody is used instead.
                requestBodySize = originalRequest.readRequestBody().size
            }
        }
        // Example: 26 header bytes plus a 120-byte body give a request size of 146. Neither side
        // counts the request line or the status line.
        requestSize = headersSize + requestBodySize
        // Method, URL and sizes are written to the debug log under TAG on every call.
        Log.d(TAG, "Request API Call: " + originalRequest.method + " " + originalRequest.url)
        Log.d(TAG, "Request Header Size: $headersSize")
        Log.d(TAG, "Request Body Size: $requestBodySize")
        // Update data usage
        dataUsageUtil.totalBytes += requestSize
        Log.d(TAG, "Current Total Data Usage Update: " + dataUsageUtil.totalBytes + " bytes")

        // --- Proceed with the actual network call ---
        val response = chain.proceed(originalRequest)

        // --- Response size ---

        // Add header size
        val responseHeaders: Headers = response.headers
        var responseHeadersSize = responseHeaders.size.toLong() * 4 // rough estimate
        for (i in 0 until responseHeaders.size) {
            responseHeadersSize += responseHeaders.name(i).length + responseHeaders.value(i).length
        }

        // Add body size using contentLength()
        var responseBodySize: Long = 0
        if (response.body != null) {
            // In OkHttp, -1 means the length is unknown. Any other declared length is used as is
            // and the body is not touched.
            responseBodySize = response.body!!.contentLength()
            // If contentLength is -1 (unknown), read body manually
            if (responseBodySize == -1L) {
                // Reads the buffered body of a copy of the response, unzipping gzip content
                val responseBodyBuffer =
                    try {
                        // newBuilder().build() gives a new Response that shares the same body, so
                        // buffering through its source also buffers the original's data.
                        val responseCopy = response.newBuilder().build()
                        val source = responseCopy.body?.source()
                        if (source == null) {
                            Buffer()
                        } else {
                            // Loads the whole body into the source's buffer without consuming it,
                            // so the caller can still read every byte later. A large body is held
                            // fully in memory.
                            source.request(Long.MAX_VALUE)
                            var buffer = source.buffer
                            // For gzip bodies the count is of the decompressed bytes, not the
                            // bytes on the wire. Example: a body that inflates to 2048 bytes adds
                            // 2048.
                            if ("gzip".equals(responseCopy.headers["Content-Encoding"], ignoreCase = true)) {
                                // Decompresses a clone, so the shared source buffer keeps its
                                // compressed bytes for the real consumer.
                                GzipSource(buffer.clone()).use { gzippedBody ->
                                    buffer = Buffer()
                                    buffer.writeAll(gzippedBody)
                                }
                            }
                            // Only the size of this copy is used.
                            buffer.clone()
                        }
                    } catch (e: IOException) {
                        // A read failure is logged under its own tag, and the body counts as 0
                        // bytes rather than failing the call.
                        Log.e("OkHttpExtensions", "Error reading response body", e)
                        Buffer()
                    }
                responseBodySize = responseBodyBuffer.size
            }
        }

        responseSize = responseHeadersSize + responseBodySize
        Log.d(
            TAG,
            "Response API Call: " + response.request.method + " " + response.request.url
        )
        Log.d(TAG, "Response Header Size: $responseHeadersSize")
        Log.d(TAG, "Response Body Size: $responseBodySize")
        // Update data usage
        dataUsageUtil.totalBytes += responseSize
        Log.d(TAG, "Current Total Data Usage Update: " + dataUsageUtil.totalBytes + " bytes")

        // This is the same response object; its body was only buffered, so callers still receive
        // the full content.
        return response
    }
}

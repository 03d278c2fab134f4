/*
 * Sends a streamed POST and receives a chunked gzip response through DataUsageInterceptor. It then
 * compares how much DataUsageUtil's shared total grew with a size computed from headers and
 * bodies. Because DataUsageUtil is a singleton, the check uses the difference between readings
 * taken before and after the call.
 */
package com.pribedex.mobile.app.core.data.common.network

import java.util.zip.GZIPInputStream
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import okio.BufferedSink
import okio.GzipSink
import okio.buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Every REST and websocket call passes this interceptor: it measures bodies of unknown length without
// taking them from the call.
@RunWith(RobolectricTestRunner::class)
class DataUsageInterceptorTest {

    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun `bodies of unknown length are counted, gzip by its unzipped size, and still reach both ends whole`() {
        val text = "site update ".repeat(500)
        // Closing the gzip sink with use writes the gzip trailer, so the buffer holds a complete
        // stream.
        val gzipped = Buffer().also { sink -> GzipSink(sink).buffer().use { it.writeUtf8(text) } }
        // A chunked body carries no Content-Length, so the response length is unknown, sent in
        // 256-byte chunks.
        server.enqueue(MockResponse().setHeader("Content-Encoding", "gzip").setChunkedBody(gzipped, 256))
        // contentLength is not overridden, so the RequestBody default of -1 (unknown length)
        // applies.
        val streamed = object : RequestBody() {
            override fun contentType() = "text/plain".toMediaType()
            override fun writeTo(sink: BufferedSink) { sink.writeUtf8("position=30.2,-97.7") }
        }
        val client = OkHttpClient.Builder().addInterceptor(DataUsageInterceptor()).build()
        val before = DataUsageUtil.getInstance().totalBytes

        val response = client.newCall(
            Request.Builder().url(server.url("/sites")).header("Accept-Encoding", "gzip").post(streamed).build(),
        ).execute()
        // Because the request sets Accept-Encoding itself, OkHttp leaves the body compressed, and
        // the test unzips it here.
        val received = GZIPInputStream(response.body!!.byteStream()).reader().readText()

        assertEquals(text, received)
        assertEquals("position=30.2,-97.7", server.takeRequest().body.readUtf8())
        // Each header counts as name plus value plus 4. Accept-Encoding is the only header here: 4
        // + 15 + 4 = 23, plus the 19-byte body gives 42.
        val requestSize = (4 + "Accept-Encoding".length + "gzip".length) + "position=30.2,-97.7".length
        val responseHeaders = response.headers.sumOf { 4 + it.first.length + it.second.length }
        // The response body is counted at its unzipped size: "site update " is 12 characters × 500
        // = 6000.
        assertEquals(requestSize + responseHeaders + text.length.toLong(), DataUsageUtil.getInstance().totalBytes - before)
    }
}

/*
 * Opens one websocket through OkHttp and relays its text, open, closing, closed and failure
 * callbacks to a delegate. connect stores the delegate, closes any earlier socket with code 1000,
 * builds a request from a system-property URL, and starts the handshake on a RealWebSocket. The
 * listener overrides then forward events, so connect must run before any event arrives.
 */
package com.pribedex.mobile.app.core.data.common.websocket

import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.data.common.network.AuthInterceptor
import com.pribedex.mobile.app.core.data.common.network.DataUsageInterceptor
import com.pribedex.mobile.app.core.data.common.network.PrettyPrintHttpLoggingInterceptor
import java.net.ProtocolException
import java.util.Random
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.internal.concurrent.TaskRunner
import okhttp3.internal.ws.RealWebSocket
import javax.inject.Inject

/**
 * A class that encapsulates a websocket connection and hands its events to a [WebSocketDelegate]
 */
class WebSocketClient @Inject constructor(
    authInterceptor: AuthInterceptor,
    dataUsageInterceptor: DataUsageInterceptor,
    loggingInterceptor: PrettyPrintHttpLoggingInterceptor,
    private val analyticsHelper: AnalyticsHelper,
) : WebSocketListener() {

    /**
     * One client is shared by every connect call, and each request passes through the auth,
     * data-usage and logging interceptors in that order.
     */
    private val httpClient =
        OkHttpClient.Builder()
        .addInterceptor(authInterceptor)
        .addInterceptor(dataUsageInterceptor)
        .addInterceptor(loggingInterceptor).build()
    /**
     * Holds the latest socket so the next connect can close it; nothing here clears it on failure
     * or closure.
     */
    var socket: RealWebSocket? = null
    lateinit var webSocketDelegate: WebSocketDelegate

    fun connect(websocketDelegate: WebSocketDelegate) {
        this.webSocketDelegate = websocketDelegate
        // If there is an existing socket, close it first
        val shutdownReason = if (socket != null) "Reconnecting after network recovery." else "Establishing new connection."
        socket?.close(NORMAL_CLOSURE_STATUS, shutdownReason)
        socket = null
        // The endpoint comes from the app.bypass.url system property and falls back to the fixed
        // default when that property is unset.
        val request = Request.Builder().url(System.getProperty("app.bypass.url", "wss://api.example/api/bypass/v2.1/")).build()

        // Arguments are the shared task runner, this as listener, a fresh random source for
        // masking, a zero ping interval, no extension parameters and the client's compression
        // threshold.
        val webSocket = RealWebSocket(
            TaskRunner.INSTANCE,
            request,
            this,
            Random(),
            0L,
            null,
            httpClient.minWebSocketMessageToCompress

        )

        // Fails the socket instead of connecting when the request carries this header; the request
        // built above sets no headers.
        if (request.header("Sec-WebSocket-Extensions") != null) {
            webSocket.failWebSocket(
                ProtocolException(
                    "Request header not permitted: 'Sec-WebSocket-Extensions'"
                ), /* response= */ null
            )

        } else {
            // The upgrade handshake goes through a copy of the client without event listening;
            // its callback reports open or failure through this listener.
            webSocket.connect(httpClient)
        }

        // Stored even after an immediate failure, so a later connect still closes it.
        socket = webSocket
    }





    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        webSocketDelegate.onClosing(code, reason)
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        webSocketDelegate.onClosed(code, reason)
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
       webSocketDelegate.onFailure(t, response)

    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        webSocketDelegate.onMessage(text)
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        webSocketDelegate.onOpen()
    }

    companion object {
        /**
         * Close code 1000 means normal closure in the websocket protocol.
         */
        const val NORMAL_CLOSURE_STATUS = 1000
    }
}

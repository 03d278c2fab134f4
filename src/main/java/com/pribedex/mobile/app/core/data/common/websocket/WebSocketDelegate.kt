/*
 * Receives the events WebSocketClient relays, with the socket argument dropped from each callback.
 */
package com.pribedex.mobile.app.core.data.common.websocket

import okhttp3.Response

interface WebSocketDelegate {
    fun onClosing(code: Int, reason: String)
    fun onClosed(code: Int, reason: String)
    fun onFailure(t: Throwable, response: Response?)
    fun onMessage(text: String)
    fun onOpen()
}

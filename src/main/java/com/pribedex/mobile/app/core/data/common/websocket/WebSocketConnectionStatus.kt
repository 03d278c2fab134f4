/*
 * Immutable snapshot of connection state, retry count and connectivity; the defaults describe a
 * closed connection with no retries and no internet.
 */
package com.pribedex.mobile.app.core.data.common.websocket

data class WebSocketConnectionStatus(
    val status: ConnectionState = ConnectionState.CLOSED,
    val selfInitiatedClosure: Boolean = false,
    val retryAttempt: Int = 0,
    val isInternetAvailable: Boolean = false
) {

    fun isFailed(): Boolean {
        return status == ConnectionState.FAILED
    }

    fun isConnected(): Boolean {
        return status == ConnectionState.CONNECTED
    }
}

package com.pribedex.mobile.app.core.data.common.websocket

/**
 * State of the web socket connection held in [WebSocketConnectionStatus].
 */
enum class ConnectionState {
    CONNECTED,
    CLOSING,
    CLOSED,
    FAILED,
}

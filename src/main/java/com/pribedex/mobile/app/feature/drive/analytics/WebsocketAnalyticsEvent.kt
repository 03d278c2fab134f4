/*
 * Defines the fixed set of websocket analytics events: connection requests and success,
 * disconnection and reconnection requests, message storing, sending and receipt, acknowledgement
 * outcomes, and socket close, closing and failure callbacks. Each event is a singleton data object
 * with a fixed event name, so callers pass the object itself wherever an AnalyticsEvent is
 * expected.
 */
package com.pribedex.mobile.app.feature.drive.analytics

import com.pribedex.mobile.app.core.analytics.common.AnalyticsEvent

/**
 * Every subclass supplies only a name, so all thirteen events report value 4 and forceLog false;
 * an event that needs other values must pass them here.
 */
sealed class WebsocketAnalyticsEvent(
    name: String,
    value: Int = 4,
    forceLog: Boolean = false
) : AnalyticsEvent(name, value, forceLog) {
    data object ConnectionRequest :
        WebsocketAnalyticsEvent(name = "websocket_connection_request")

    data object ConnectionSuccess :
        WebsocketAnalyticsEvent(name = "websocket_connection_success")

    data object DisconnectionRequest :
        WebsocketAnalyticsEvent(name = "websocket_disconnection_request")

    data object ReconnectionRequest :
        WebsocketAnalyticsEvent(name = "websocket_reconnection_request")

    data object MessageStored :
        WebsocketAnalyticsEvent(name = "websocket_message_stored")

    data object MessageSent :
        WebsocketAnalyticsEvent(name = "websocket_message_sent")

    data object MessageReceived :
        WebsocketAnalyticsEvent(name = "websocket_message_received")

    data object AckSuccess :
        WebsocketAnalyticsEvent(name = "websocket_message_ack_received")

    data object AckFailed :
        WebsocketAnalyticsEvent(name = "websocket_message_ack_failed")

    data object AckTimeout :
        WebsocketAnalyticsEvent(name = "websocket_message_ack_timeout")

    data object OnClosed :
        WebsocketAnalyticsEvent(name = "websocket_on_closed")

    data object OnClosing :
        WebsocketAnalyticsEvent(name = "websocket_on_closing")

    data object OnFailure :
        WebsocketAnalyticsEvent(name = "websocket_on_failure")
}

/*
 * Names six websocket analytics properties. Each is a data class that pairs a fixed key string
 * with one typed value and passes both to the AnalyticsProperty base constructor. Because the
 * class is sealed, every kind is declared here, so a when over the type can cover all six without
 * an else branch.
 */
package com.pribedex.mobile.app.core.domain.common.models.analytics

import com.pribedex.mobile.app.core.analytics.common.AnalyticsProperty

/**
 * The base accepts a null value, but every subclass passes a non-null one.
 */
sealed class WebsocketAnalyticsProperty<T>(
    key: String,
    value: T?
): AnalyticsProperty<T>(key, value){

    data class WebSocketMessageEventTime(val messageEventTime: String) : WebsocketAnalyticsProperty<String>(
            key = "websocket_event_time",
            value = messageEventTime,
    )

    data class WebSocketUrl(val url: String) : WebsocketAnalyticsProperty<String>(
            key = "websocket_url",
            value = url,
    )

    data class WebSocketDisconnectionReason(val reason: String) : WebsocketAnalyticsProperty<String>(
            key = "disconnection_reason",
            value = reason,
    )

    data class WebSocketOnFailureCode(val code: Int) : WebsocketAnalyticsProperty<Int>(
            key = "failure_code",
            value = code,
    )

    data class WebSocketOnFailureReason(val reason: String) : WebsocketAnalyticsProperty<String>(
            key = "failure_reason",
            value = reason,
    )

    data class WebSocketReconnectionCount(val count: Int) : WebsocketAnalyticsProperty<Int>(
            key = "reconnect_count",
            value = count,
    )
}

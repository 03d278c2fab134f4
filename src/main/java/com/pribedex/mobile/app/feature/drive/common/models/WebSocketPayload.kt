/*
 * Sealed marker for WebSocket payloads such as AckMessage, whose serialization goes through
 * WebSocketPayloadSerializer.
 */
package com.pribedex.mobile.app.feature.drive.common.models

import com.pribedex.mobile.app.feature.drive.common.serializers.WebSocketPayloadSerializer
import kotlinx.serialization.Serializable

@Serializable(with = WebSocketPayloadSerializer::class)
sealed interface WebSocketPayload

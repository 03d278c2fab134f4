/*
 * Decodes bypass messages from JSON text into a payload. If decoding fails, it returns a fallback
 * that carries only a new random messageId, so callers never get null.
 */
package com.pribedex.mobile.app.feature.drive.common.models

import android.util.Log
import com.pribedex.mobile.app.core.data.common.serializers.UUIDSerializer
import java.util.UUID
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonIgnoreUnknownKeys

/**
 * Extra JSON keys are ignored, but all four fields stay required because none has a default.
 */
@Serializable
@JsonIgnoreUnknownKeys
data class BypassMessagePayload(
    val deviceId: String,
    val siteId: Int,
    val eventTime: String,
    @Serializable(with = UUIDSerializer::class)
    val messageId: UUID
) {
    // Fallback payload that carries only a messageId
    constructor(messageId: UUID) : this("", -1, "", messageId)

    companion object {
        // Any decoding exception is logged with the raw text and then swallowed. The fallback then
        // has siteId -1 and a freshly generated UUID.
        fun parseMessage(message: String): BypassMessagePayload =
            runCatching {
                val decoder = Json.Default
                decoder.decodeFromString(serializer(), message)
            }.onFailure { throwable ->
                Log.w("Invalid JSON message received: $message", throwable)
            }.getOrNull() ?: BypassMessagePayload(UUID.randomUUID())
    }
}

/*
 * Serializable acknowledgement payload that reports success or failure for the message with a
 * given UUID, with optional text.
 */
package com.pribedex.mobile.app.feature.drive.common.models

import com.pribedex.mobile.app.core.data.common.serializers.UUIDSerializer
import java.util.UUID
import kotlinx.serialization.Serializable

/**
 * messageId is encoded through UUIDSerializer, and message defaults to null, so JSON without that
 * key still decodes.
 */
@Serializable
data class AckMessage(
    @Serializable(with = UUIDSerializer::class)
    val messageId: UUID,
    val success: Boolean,
    val timestamp: String,
    val message: String? = null
) : WebSocketPayload

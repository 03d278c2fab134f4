/*
 * Defines the messages about bypass events that go over the WebSocket, as kotlinx serializable
 * data classes under one sealed interface. Entry, exit and ICN events carry a session id and a
 * UUID message id, which is encoded through UUIDSerializer. The decision event instead carries
 * decision codes with their descriptions.
 */
package com.pribedex.mobile.app.feature.drive.common.models

import com.pribedex.mobile.app.core.data.common.serializers.UUIDSerializer
import kotlinx.serialization.Serializable
import java.util.UUID

/**
 * Being sealed, the subtypes can be serialized polymorphically, and a when over BypassEvent can be
 * exhaustive.
 */
@Serializable
sealed interface BypassEvent : WebSocketPayload {

    /**
     * The defaults mean deviceOs and appVersion may be absent when decoding, and they come back as
     * null.
     */
    @Serializable
    data class BypassEntryEvent(
        val eventTypeId: Int,
        val deviceId: String,
        val siteId: Int,
        val eventTime: String,
        val deviceOs: String? = null,
        val appVersion: String? = null,
        val sessionId: String,
        @Serializable(with = UUIDSerializer::class)
        val messageId: UUID,
    ) : BypassEvent

    /**
     * Unlike the entry event, this one reports the decision that was displayed rather than device
     * OS or app version.
     */
    @Serializable
    data class BypassExitEvent(
        val eventTypeId: Int,
        val deviceId: String,
        val siteId: Int,
        val eventTime: String,
        val displayedDecision: Int,
        val sessionId: String,
        @Serializable(with = UUIDSerializer::class)
        val messageId: UUID,
    ) : BypassEvent

    /**
     * The serializer builds this class through its primary constructor only, so decoded input must
     * include pullInReasons.
     */
    @Serializable
    data class BypassDecisionEvent(
        val siteId: Int,
        val pullInReasons: String,
        val finalDecision: Int,
        val finalDecisionDescription: String,
        val renderedDecision: Int,
        val renderedDecisionDescription: String,
        val eventTime: String,
        val deviceId: String,
    ) : BypassEvent{
        // Builds a decision event with empty pull-in reasons.
        constructor(
            siteId: Int,
            finalDecision: Int,
            finalDecisionDescription: String,
            renderedDecision: Int,
            renderedDecisionDescription: String,
            eventTime: String,
            deviceId: String,
        ) : this(
            siteId = siteId,
            pullInReasons = "",
            finalDecision = finalDecision,
            finalDecisionDescription = finalDecisionDescription,
            renderedDecision = renderedDecision,
            renderedDecisionDescription = renderedDecisionDescription,
            eventTime = eventTime,
            deviceId = deviceId
        )
    }

    /**
     * Combines the displayed decision of an exit event with the optional app version of an entry
     * event.
     */
    @Serializable
    data class BypassICNEvent(
        val eventTypeId: Int,
        val deviceId: String,
        val siteId: Int,
        val eventTime: String,
        val displayedDecision: Int,
        val appVersion: String? = null,
        val sessionId: String,
        @Serializable(with = UUIDSerializer::class)
        val messageId: UUID,
    ) : BypassEvent
}

package com.pribedex.mobile.app.feature.drive.common.serializers

import com.pribedex.mobile.app.feature.drive.common.models.AckMessage
import com.pribedex.mobile.app.feature.drive.common.models.BypassEvent
import com.pribedex.mobile.app.feature.drive.common.models.WebSocketPayload
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.elementNames
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject

/**
 * Polymorphic serializer for [WebSocketPayload] subtypes.
 * Inspects the JSON fields to decide which subtype to deserialize.
 */
object WebSocketPayloadSerializer : JsonContentPolymorphicSerializer<WebSocketPayload>(
    WebSocketPayload::class
) {
    /**
     * Non-object JSON makes jsonObject throw, and a shape that matches no subtype throws
     * IllegalStateException from error.
     */
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<WebSocketPayload> {
        // The first subtype whose field names are all present in the object is chosen
        return when {
            // Order matters because extra fields never block a match, so a subtype whose names are
            // a subset of another's must come after it. Defaulted properties are listed too, so a
            // payload must carry them to match, except an acknowledgement's optional message and an
            // entry event's optional device OS and app version (its required names are a subset of
            // an exit event's, so it comes last).
            AckMessage.serializer().descriptor.requiredNames
                .all { it in element.jsonObject } ->
                AckMessage.serializer()
            BypassEvent.BypassICNEvent.serializer().descriptor.elementNames.toList()
                .all { it in element.jsonObject } ->
                BypassEvent.BypassICNEvent.serializer()
            BypassEvent.BypassDecisionEvent.serializer().descriptor.elementNames.toList()
                .all { it in element.jsonObject } ->
                BypassEvent.BypassDecisionEvent.serializer()
            BypassEvent.BypassExitEvent.serializer().descriptor.elementNames.toList()
                .all { it in element.jsonObject } ->
                BypassEvent.BypassExitEvent.serializer()
            BypassEvent.BypassEntryEvent.serializer().descriptor.requiredNames
                .all { it in element.jsonObject } ->
                BypassEvent.BypassEntryEvent.serializer()

            else -> error("Unknown payload shape: ${element.jsonObject}")
        }
    }

    // The names a payload must carry: every element without a default.
    private val SerialDescriptor.requiredNames: List<String>
        get() = elementNames.filterIndexed { index, _ -> !isElementOptional(index) }
}

/*
 * Decodes raw server JSON through WebSocketPayload.serializer(), which picks the concrete type
 * from the keys present: an ack, a bypass decision, an entry event or an exit event. Entry and
 * exit events encoded with their own serializers are decoded back through this polymorphic one.
 * Text that fits no known shape throws IllegalStateException.
 */
package com.pribedex.mobile.app.feature.drive.common.serializers

import com.pribedex.mobile.app.feature.drive.common.models.AckMessage
import com.pribedex.mobile.app.feature.drive.common.models.BypassEvent
import com.pribedex.mobile.app.feature.drive.common.models.WebSocketPayload
import java.util.UUID
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

// Bypass websocket: what the server sends back (acks and bypass decisions) is told apart by its fields.
class WebSocketPayloadSerializerTest {

    /**
     * The decision below carries an "extra" key that matches no field, so decoding runs with
     * ignoreUnknownKeys on.
     */
    private val json = Json { ignoreUnknownKeys = true }

    private fun decode(text: String) = json.decodeFromString(WebSocketPayload.serializer(), text)

    @Test
    fun `acks and decisions are read as their own types`() {
        val id = UUID.randomUUID()
        assertEquals(
            AckMessage(id, true, "2026-12-16T05:00:01Z", "stored"),
            decode("""{"messageId":"$id","success":true,"timestamp":"2026-12-16T05:00:01Z","message":"stored"}"""),
        )
        // The ack decodes without its "message" key, matching the three-argument constructor, so
        // that field has a default.
        assertEquals(
            AckMessage(id, true, "2026-12-16T05:00:01Z"),
            decode("""{"messageId":"$id","success":true,"timestamp":"2026-12-16T05:00:01Z"}"""),
        )
        // The JSON adds "extra":0, which has no field to go to, and the result must still equal a
        // plain BypassDecisionEvent built from the other eight values.
        assertEquals(
            BypassEvent.BypassDecisionEvent(12, "Random", 1, "Bypass", 1, "Bypass", "2026-12-16T05:00:02Z", "dev-1"),
            decode(
                """{"siteId":12,"pullInReasons":"Random","finalDecision":1,"finalDecisionDescription":"Bypass",
                   "renderedDecision":1,"renderedDecisionDescription":"Bypass","eventTime":"2026-12-16T05:00:02Z","deviceId":"dev-1","extra":0}""",
            ),
        )
    }

    @Test
    fun `an entry event is recognised by its fields and an unknown shape is refused`() {
        val id = UUID.randomUUID()
        // The entry is told apart by its eventTypeId, deviceOs, appVersion and sessionId keys, and
        // its messageId is read back as a UUID.
        val entry = decode(
            """{"eventTypeId":1,"deviceId":"dev-1","siteId":12,"eventTime":"t","deviceOs":"15","appVersion":"1.2.3","sessionId":"s","messageId":"$id"}""",
        )
        assertEquals(BypassEvent.BypassEntryEvent(1, "dev-1", 12, "t", "15", "1.2.3", "s", id), entry)
        // Encoded without its null device OS and app version, an entry event still reads back; an exit stays an exit.
        val bare = BypassEvent.BypassEntryEvent(1, "dev-1", 12, "t", sessionId = "s", messageId = id)
        // Encoded with the entry's own serializer and decoded through the polymorphic one, the
        // bare entry must come back as an entry, with its absent OS and app version still equal.
        assertEquals(bare, decode(json.encodeToString(BypassEvent.BypassEntryEvent.serializer(), bare)))
        val exit = BypassEvent.BypassExitEvent(2, "dev-1", 12, "t", 1, "s", id)
        assertEquals(exit, decode(json.encodeToString(BypassEvent.BypassExitEvent.serializer(), exit)))
        // Only siteId and decision are present, which matches none of the shapes, so decode throws
        // rather than guessing a type.
        assertThrows(IllegalStateException::class.java) { decode("""{"siteId":12,"decision":"Bypass"}""") }
    }
}

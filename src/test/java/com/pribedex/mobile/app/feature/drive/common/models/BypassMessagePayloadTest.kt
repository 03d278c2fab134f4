/*
 * Runs BypassMessagePayload.parseMessage on one well-formed server message and two broken ones. A
 * broken message yields a fallback payload rather than an exception.
 */
package com.pribedex.mobile.app.feature.drive.common.models

import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Bypass websocket: each message from the server is parsed into a payload; a bad one must not break the socket.
@RunWith(RobolectricTestRunner::class)
class BypassMessagePayloadTest {

    @Test
    fun `a server message is parsed, unknown keys ignored`() {
        // A random id makes the equality below show that the message id comes from the text, not
        // from a new UUID.
        val id = UUID.randomUUID()
        val payload = BypassMessagePayload.parseMessage(
            """{"deviceId":"dev-1","siteId":42,"eventTime":"2026-12-16T05:00:00Z","messageId":"$id","decision":"bypass"}""",
        )
        assertEquals(BypassMessagePayload("dev-1", 42, "2026-12-16T05:00:00Z", id), payload)
    }

    @Test
    fun `a malformed message gives a fallback payload with a fresh message id`() {
        val first = BypassMessagePayload.parseMessage("""{"siteId":"not a number"}""")
        val second = BypassMessagePayload.parseMessage("not json")
        assertEquals(listOf("", -1, ""), listOf(first.deviceId, first.siteId, first.eventTime))
        assertEquals(-1, second.siteId)
        // Different ids show that each fallback gets its own fresh UUID, so two bad messages never
        // share one.
        assertNotEquals(first.messageId, second.messageId)
    }
}

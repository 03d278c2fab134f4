/*
 * Maps a stored DBLastDecision to the domain model, checking how its eventTime text is parsed.
 */
package com.pribedex.mobile.app.core.data.lastDecision.mappers

import com.pribedex.mobile.app.core.data.lastDecision.local.entities.DBLastDecision
import java.time.ZoneOffset
import java.time.ZonedDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

// The last bypass decision shown in drive mode keeps its server time, with seven fraction digits and an offset.
class LastDecisionMappersTest {

    /**
     * Every field is fixed except eventTime.
     */
    private fun decision(eventTime: String) = DBLastDecision("veh-1", 3, "Bypass", null, 12, eventTime, "Site 12")

    @Test
    fun `the server's event time is parsed, and a time in another form is dropped`() {
        val mapped = decision("2026-12-16T05:30:15.1234567-05:00").toLastDecision()
        assertEquals(
            ZonedDateTime.of(2026, 12, 16, 5, 30, 15, 123456700, ZoneOffset.ofHours(-5)).toInstant(),
            mapped.eventTime?.toInstant(),
        )
        assertEquals("Site 12", mapped.siteName)
        // A time with no fraction and a Z zone does not parse, and eventTime becomes null instead
        // of throwing.
        assertNull(decision("2026-12-16T05:30:15Z").toLastDecision().eventTime)
    }
}

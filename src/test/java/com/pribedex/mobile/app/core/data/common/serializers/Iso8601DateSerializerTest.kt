/*
 * Reads dates through the read helper and writes them through toJson. Results are compared as
 * Instants, so only the moment matters, not the zone the parser keeps.
 */
package com.pribedex.mobile.app.core.data.common.serializers

import com.squareup.moshi.JsonDataException
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

// Dates from the server (enrollment, verification, vehicles) are read in RFC 3339 form and written back in UTC.
class Iso8601DateSerializerTest {

    /**
     * Unwraps fromJson's result down to an Instant; a null at any step stays null.
     */
    private fun read(text: String?) = Iso8601DateSerializer.fromJson(text)?.value?.toInstant()

    @Test
    fun `zones, offsets and fractions are honoured, and a time without zone is UTC`() {
        assertEquals(Instant.parse("2026-12-16T05:30:15.123Z"), read("2026-12-16T05:30:15.123Z"))
        assertEquals(Instant.parse("2026-12-16T10:30:15Z"), read("2026-12-16T05:30:15-05:00"))
        assertEquals(Instant.parse("2026-12-16T05:30:15Z"), read("2026-12-16T05:30:15"))
        // A single fraction digit is tenths: .5 is 500 ms.
        assertEquals(Instant.parse("2026-12-16T05:30:15.500Z"), read("2026-12-16T05:30:15.5Z"))
        // Seven fraction digits are kept only to milliseconds: .1234567 reads as .123.
        assertEquals(Instant.parse("2026-12-16T05:30:15.123Z"), read("2026-12-16T05:30:15.1234567Z"))
        // A bare date reads as midnight UTC, and the next line shows that seconds may be left out.
        assertEquals(Instant.parse("2026-12-16T00:00:00Z"), read("2026-12-16"))
        assertEquals(Instant.parse("2026-12-16T05:30:00Z"), read("2026-12-16T05:30Z"))
    }

    @Test
    fun `blank is no date and impossible dates are refused`() {
        assertNull(read("  "))
        assertNull(read(null))
        // Month 13 is refused with a JsonDataException rather than rolled over into the next year.
        assertThrows(JsonDataException::class.java) { read("2026-13-16T05:30:15Z") }
        assertThrows(JsonDataException::class.java) { read("yesterday") }
    }

    @Test
    fun `dates are written in UTC with milliseconds`() {
        val date = Iso8601DateSerializer.fromJson("2026-01-02T03:04:05.006-02:00")
        // The -02:00 offset is shifted two hours forward to 05:04 UTC, and the milliseconds are
        // written as three digits.
        assertEquals("2026-01-02T05:04:05.006Z", Iso8601DateSerializer.toJson(date))
    }
}

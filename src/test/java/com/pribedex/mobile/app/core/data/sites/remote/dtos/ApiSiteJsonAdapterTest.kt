/*
 * Reads ApiSite JSON with the generated adapter, checking every field, the defaults for missing
 * keys, the handling of explicit nulls, and a write-read round trip.
 */
package com.pribedex.mobile.app.core.data.sites.remote.dtos

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

// Site sync: the sites list from the server, read by the generated Moshi adapters.
class ApiSiteJsonAdapterTest {

    /**
     * A plain Moshi with no added adapters, so lastModifiedDate stays a String.
     */
    private val adapter = Moshi.Builder().build().adapter(ApiSite::class.java)

    @Test
    fun `a full site is read field by field`() {
        // The unknown key holding a nested object is skipped without error.
        val site = adapter.fromJson(
            """{"id":12,"name":"Weigh Station 12","latitude":30.27,"longitude":-97.74,"radius":800.5,"siteExitType":2,
               "complianceType":1,"journeyEvents":[{"journeyType":3,"radius":50.0,"latitude":30.28,"longitude":-97.75,"directionOfTravel":4}],
               "isRfid":true,"directionOfTravel":8,"rampEntranceLatitude":30.26,"rampEntranceLongitude":-97.73,"wimSite":true,
               "lastModifiedDate":"2026-12-01T10:00:00Z","phase":"PHASE2","hasSatelliteWim":true,"unknown":{"a":1}}""",
        )
        // Constructor arguments are positional, in the field order of the JSON above.
        assertEquals(
            ApiSite(12, "Weigh Station 12", 30.27, -97.74, 800.5, 2, 1, listOf(ApiSiteJourneyEvent(3, 50.0, 30.28, -97.75, 4)),
                true, 8, 30.26, -97.73, true, "2026-12-01T10:00:00Z", "PHASE2", true),
            site,
        )
        // Writing and reading back gives an equal site.
        assertEquals(site, adapter.fromJson(adapter.toJson(site)))
    }

    @Test
    fun `missing keys take the declared defaults, an explicit null only where allowed`() {
        // "phase":null is accepted, and every other missing key takes its default.
        val site = adapter.fromJson("""{"id":7,"latitude":30.1,"phase":null,"journeyEvents":[{"journeyType":1}]}""")!!
        assertEquals(ApiSite(id = 7, latitude = 30.1, journeyEvents = listOf(ApiSiteJourneyEvent(journeyType = 1))), site)
        // A missing lastModifiedDate defaults to "".
        assertEquals("", site.lastModifiedDate)
        // A journey event's missing directionOfTravel defaults to -1.
        assertEquals(-1, site.journeyEvents.single().directionOfTravel)
        // An explicit null lastModifiedDate stays null rather than taking the "" default.
        assertEquals(null, adapter.fromJson("""{"lastModifiedDate":null}""")!!.lastModifiedDate)
        // radius cannot be null, so an explicit null is refused.
        assertThrows(JsonDataException::class.java) { adapter.fromJson("""{"id":7,"radius":null}""") }
    }
}

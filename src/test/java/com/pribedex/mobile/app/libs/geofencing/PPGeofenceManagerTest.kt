/*
 * Registers sites as JSON (and, in one test, an alert) with PPGeofenceManager and drives it with
 * fixes along the -97.0 meridian, logging each delegate callback as a string in arrival order.
 * Both dispatchers are Unconfined, so callbacks can run on the calling thread and events is
 * complete when drive's runBlocking returns. Registration errors come through the trailing lambda
 * into errors. Latitudes are picked against the fence sizes: 0.001 degree of latitude is about 111
 * m.
 */
package com.pribedex.mobile.app.libs.geofencing

import com.pribedex.mobile.app.core.domain.alert.models.Alert
import com.pribedex.mobile.app.core.domain.common.models.Coordinates
import com.pribedex.mobile.app.core.domain.common.models.Location
import com.pribedex.mobile.app.core.domain.sites.models.Site
import com.pribedex.mobile.app.core.domain.sites.models.SiteJourneyEvent
import com.pribedex.mobile.app.feature.drive.ui.models.GeofenceDelegate
import com.pribedex.mobile.app.libs.geofencing.model.AlertDTO
import com.pribedex.mobile.app.libs.geofencing.model.GeofencingError
import com.pribedex.mobile.app.libs.geofencing.utils.SerializationUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Drive mode: sites and alerts go in as JSON, each GPS fix comes out as site, journey-event and alert entries and exits.
@RunWith(RobolectricTestRunner::class)
class PPGeofenceManagerTest {

    private val events = mutableListOf<String>()
    private val errors = mutableListOf<GeofencingError>()
    private val delegate = GeofenceDelegate(
        onAlertEnterCallback = { alert, _ -> events += "alert enter ${alert.id}" },
        onAlertExitCallback = { alert, _ -> events += "alert exit ${alert.id}" },
        onSiteEnterCallback = { site, _ -> events += "site enter ${site.id}" },
        onSiteExitCallback = { site, _ -> events += "site exit ${site.id}" },
        onSiteJourneyEnterCallback = { event, _ -> events += "journey enter ${event.journeyType}" },
        onSatelliteSiteCallback = { site -> events += "satellite ready ${site.id}" },
        onSiteJourneyExitCallback = { event, _ -> events += "journey exit ${event.journeyType}" },
    )
    private val manager = PPGeofenceManager(delegate, Dispatchers.Unconfined, CoroutineScope(Dispatchers.Unconfined)) { errors += it }

    // A northbound site centred on its ramp entrance, with an advance sign 111 m further north.
    private val site = Site(
        id = 12, name = "Weigh Station 12", radius = 300.0, directionOfTravel = 0,
        rampEntranceLatitude = 30.0, rampEntranceLongitude = -97.0,
        journeyEvents = listOf(SiteJourneyEvent(journeyType = 0, radius = 50.0, latitude = 30.001, longitude = -97.0)),
    )

    /**
     * Longitude is fixed so latitude alone sets the distance to the site; the default bearing 0
     * matches the site's directionOfTravel 0.
     */
    private fun at(latitude: Double, bearing: Float = 0f) = Location(Coordinates(longitude = -97.0, latitude = latitude), bearing = bearing)

    private fun drive(vararg points: Location) = runBlocking { points.forEach { manager.processLocation(it) } }

    private fun registerSites(vararg sites: Site) = manager.registerSites(Json.encodeToString(ListSerializer(Site.serializer()), sites.toList()))

    @Test
    fun `driving through a site enters it, its journey event and its alert, then leaves them`() {
        registerSites(site)
        // The same JSON round trip the drive mode manager makes for alerts in range.
        val alerts = listOf(Alert("low-bridge", "Low bridge", 1, Coordinates(-97.0, 30.0005), "category", -1, "height", mapOf("height" to "150"), 100.0))
        val geofenceAlerts = SerializationUtil.json.decodeFromString(ListSerializer(AlertDTO.serializer()), Json.encodeToString(ListSerializer(Alert.serializer()), alerts))
        // Alerts are registered on the inner geofenceManager, as decoded models rather than JSON
        // text.
        manager.geofenceManager.registerAlerts(ArrayList(geofenceAlerts.map { it.toAlert() }))

        // Trace: 29.99 is about 1.1 km south, outside every fence; 30.001 is inside the 300 m
        // site, at the journey circle's centre and about 55 m from the alert; 30.0005 is about 55
        // m from the journey event, past its 50 m, while site and alert still hold; back at 29.99
        // the site and then the alert are left.
        drive(at(29.99), at(30.001), at(30.0005), at(29.99))

        assertEquals(
            listOf("site enter 12", "journey enter 0", "alert enter low-bridge", "journey exit 0", "site exit 12", "alert exit low-bridge"),
            events,
        )
        assertEquals(emptyList<GeofencingError>(), errors)
    }

    @Test
    fun `a site is only entered on course, and not again right after leaving it`() {
        registerSites(site)
        // Heading 180 is opposite the site's direction, so a fix inside both the site and its
        // journey circle produces nothing.
        drive(at(30.001, bearing = 180f))
        assertEquals(emptyList<String>(), events)

        drive(at(30.001), at(29.99), at(30.001))
        // The last fix at 30.001 adds nothing because the site was just left; no journey exit is
        // recorded in this sequence.
        assertEquals(listOf("site enter 12", "journey enter 0", "site exit 12"), events)
    }

    @Test
    fun `sites that cannot be fenced are reported and not registered`() {
        registerSites(site.copy(id = 13, radius = 0.0, journeyEvents = emptyList()))
        drive(at(30.0))
        assertEquals(emptyList<String>(), events)
        // Both faults of one site are reported, radius first, and a fix at its ramp entrance still
        // yields no events.
        assertEquals(
            listOf(GeofencingError.InvalidRadius.Site::class, GeofencingError.InvalidJourneyEvents::class),
            errors.map { it::class },
        )
    }

    @Test
    fun `a satellite weigh-in-motion site is reported ready when its scale is reached`() {
        val satellite = site.copy(
            id = 14, hasSatelliteWim = true,
            journeyEvents = listOf(SiteJourneyEvent(journeyType = 1, radius = 50.0, latitude = 29.98, longitude = -97.0)),
        )
        registerSites(satellite)
        // 29.98 is about 2.2 km south of the ramp entrance, outside the 300 m site, yet inside the
        // satellite event's 50 m circle, and only the satellite callback fires.
        drive(at(29.98))
        assertEquals(listOf("satellite ready 14"), events)
    }
}

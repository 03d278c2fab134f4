/*
 * Tracks a moving position against registered sites, alerts and site journey events, and reports
 * each entry and exit through callbacks. Callers register alerts and sites first, then pass each
 * GPS fix to checkAllStatus. checkAllStatus turns the fix into a list of locations with GpsLerp
 * and runs three checks over that list on the given dispatcher. Site detection sets currentSite
 * and fills pendingJourneyEvents, and the journey-event check then reads them in the same
 * coroutine. Alerts and satellite WIM pairs are checked in sibling coroutines, and invalid input
 * is reported through onError.
 */
package com.pribedex.mobile.app.libs.geofencing

import com.pribedex.mobile.app.core.domain.common.models.Location
import com.pribedex.mobile.app.libs.geofencing.geo.HaversineGeodesics
import com.pribedex.mobile.app.libs.geofencing.geo.ProcessBearings
import com.pribedex.mobile.app.libs.geofencing.model.Alert
import com.pribedex.mobile.app.libs.geofencing.model.Geofence
import com.pribedex.mobile.app.libs.geofencing.model.GeofencingError
import com.pribedex.mobile.app.libs.geofencing.model.LastSiteExited
import com.pribedex.mobile.app.libs.geofencing.model.PPCoordinates
import com.pribedex.mobile.app.libs.geofencing.model.Site
import com.pribedex.mobile.app.libs.geofencing.model.SiteJourneyEvent
import com.pribedex.mobile.app.libs.geofencing.model.SiteJourneyEventType
import com.pribedex.mobile.app.libs.geofencing.utils.GpsLerp
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext

/**
 * Holds mutable geofence state that the coroutines launched in checkAllStatus share. Each
 * forwarder gets the geofence and the location that caused the change, and onSiteReady gets the
 * site whose satellite WIM event was entered.
 */
class GeofenceManager
constructor(
    private val appScope: CoroutineScope,
    private val scheduler: CoroutineDispatcher,
    private val bearings: ProcessBearings,
    private val onError: (GeofencingError) -> Unit,
    private val onSiteEnter: GeofenceEventForwarder,
    private val onSiteExit: GeofenceEventForwarder,
    private val onAlertEnter: GeofenceEventForwarder,
    private val onAlertExit: GeofenceEventForwarder,
    private val onJourneyEventEnter: GeofenceEventForwarder,
    private val onJourneyEventExit: GeofenceEventForwarder,
    private val onSiteReady: (Site) -> Unit,
) {
    // The single site currently entered, or null. While it is set, checkSiteEntries only tests it
    // for exit and looks for no other site.
    private var currentSite: Site? = null
    // Site and time of the latest exit, used to ignore re-entry into the same site within 5
    // seconds. It is reset to (null, null) on every accepted entry.
    private var lastSiteExited: LastSiteExited = LastSiteExited(null, null)

    // Copies of the journey events entered during the current site visit, keyed by event id. They
    // stay until the site is exited or another site is entered, so each journeyType can be entered
    // at most once per visit.
    private val enteredJourneyEvents: ConcurrentHashMap<String, SiteJourneyEvent> = ConcurrentHashMap()

    /**
     * The [SiteJourneyEvent]s of the current [Site], stored as copies without their inside state
     */
    private val pendingJourneyEvents: ConcurrentHashMap<String, SiteJourneyEvent> = ConcurrentHashMap()

    /**
     * Registered [Site] objects mapped by ID
     */
    private val sites: ConcurrentHashMap<Int, Site> = ConcurrentHashMap()

    /**
     * Registered [Alert] objects mapped by ID
     */
    private val alerts: ConcurrentHashMap<String, Alert> = ConcurrentHashMap()

    // The satellite WIM journey event of each site, keyed by that event's id. The inside flag on
    // these stored events tracks WIM entry independently of currentSite.
    private val siteJourneyPairs: ConcurrentHashMap<String, Pair<Site, SiteJourneyEvent>> = ConcurrentHashMap()

    companion object {
        // Uses the same text format as the descriptor built in validate, so registration failures
        // and validation errors describe geofences alike.
        fun describeGeofence(id: String, coordinates: PPCoordinates, radius: Double): String {
            val latitude = coordinates.latitude
            val longitude = coordinates.longitude
            return "Id = $id, lat = $latitude, lon = $longitude, radius = $radius"
        }
    }

    // Collects every problem of one geofence before reporting, so one call can emit several errors
    // in the order id, radius, journey events, coordinates. For example, a Site with id -1 and
    // radius 0 yields InvalidId.Site and then InvalidRadius.Site.
    private fun validate(geofence: Geofence) {
        val latitude = geofence.coordinates.latitude
        val longitude = geofence.coordinates.longitude
        val radius = geofence.radius

        // A Site id of -1 becomes an empty string and so counts as missing. Types not matched here
        // also get an empty id, but they produce no id error because the error lookup below
        // returns null for them.
        val id =
            when (geofence) {
                is Site -> geofence.id.takeIf { id -> id != -1 }?.toString() ?: ""
                is Alert -> geofence.id
                is SiteJourneyEvent -> geofence.journeyType.toString()
                else -> ""
            }

        val descriptor = "Id = $id, lat = $latitude, lon = $longitude, radius = $radius"
        val errors: MutableList<GeofencingError> = mutableListOf()

        if (id.isEmpty()) {
            val error =
                when (geofence) {
                    is Site -> GeofencingError.InvalidId.Site(descriptor)
                    is Alert -> GeofencingError.InvalidId.Alert(descriptor)
                    is SiteJourneyEvent -> GeofencingError.InvalidId.JourneyEvent(descriptor)
                    else -> null
                }

            if (error != null) {
                errors.add(error)
            }
        }

        // Zero is rejected as well as negative values, so the radius must be strictly positive.
        if (geofence.radius <= 0) {
            val error =
                when (geofence) {
                    is Site -> GeofencingError.InvalidRadius.Site(descriptor)
                    is Alert -> GeofencingError.InvalidRadius.Alert(descriptor)
                    is SiteJourneyEvent -> GeofencingError.InvalidRadius.JourneyEvent(descriptor)
                    else -> null
                }

            if (error != null) {
                errors.add(error)
            }
        }

        // Only a Site needs journey events, and an empty list is an error even when every other
        // field is valid.
        if (geofence is Site && geofence.journeyEvents.isEmpty()) {
            errors.add(GeofencingError.InvalidJourneyEvents(descriptor))
        }

        // The bounds are inclusive: a latitude of 90 or a longitude of -180 passes, while 90.0001
        // fails.
        if (latitude > 90 || latitude < -90 || longitude > 180 || longitude < -180) {
            val error =
                when (geofence) {
                    is Site -> GeofencingError.InvalidCoordinates.Site(descriptor)
                    is Alert -> GeofencingError.InvalidCoordinates.Alert(descriptor)
                    is SiteJourneyEvent -> GeofencingError.InvalidCoordinates.JourneyEvent(descriptor)
                    else -> null
                }

            if (error != null) {
                errors.add(error)
            }
        }

        // Errors are passed to onError synchronously, one call per collected error.
        errors.forEach(onError)
    } // end validate

    // Runs validate on every entry, including valid ones, and only entries that fail a check add
    // errors.
    private fun validateAll(list: List<Geofence>) {
        list.forEach { validate(it) }
    }

    // Stores each alert that passes isInvalid under its id, replacing any earlier alert with the
    // same id. Afterwards the whole list is reported through validateAll if any alert failed.
    fun registerAlerts(list: ArrayList<Alert>) {
        val validAlerts = list.filterNot { it.isInvalid() }

        validAlerts.forEach { alert ->
            val alertId = alert.id

            try {
                if (alert.isInvalid()) {
                    validate(alert)
                    return@forEach
                }

                // Replacing an entry drops the earlier alert object, so checkAlerts then reads the
                // inside flag of the new object.
                alerts[alertId] = alert
            } catch (e: Exception) {
                onError(
                    GeofencingError.FailedRegister.Alert(
                        describeGeofence(alertId, alert.coordinates, alert.radius),
                    ),
                )
            }
        }

        // Invalid alerts are never stored. The full list, valid alerts included, is passed to
        // validateAll.
        val invalidAlerts = list.filter { it.isInvalid() }

        if (invalidAlerts.isNotEmpty()) {
            validateAll(list)
        }
    } // end registerAlerts

    /**
     * Validates the given list of sites and registers them.
     *
     * @param list The list of sites to register.
     */
    fun registerSites(list: ArrayList<Site>) {
        // Valid sites are stored by id. Registration leaves currentSite alone, so a site already
        // entered stays current even if a newer object replaces it in the map.
        val validSites = list.filterNot { it.isInvalid() }

        validSites.forEach { site ->
            val siteId = site.id

            try {
                if (site.isInvalid()) {
                    validate(site)
                    return@forEach
                }

                sites[siteId] = site

                // Only the first WIM journey event is paired. A site without one is stored but
                // never reaches onSiteReady.
                if (site.hasSatelliteWim) {
                    val wimEvent = site.journeyEvents.firstOrNull { it.journeyType == SiteJourneyEventType.WIM }

                    if (wimEvent != null) {
                        val copyWithoutInside = SiteJourneyEvent.copyWithoutInside(wimEvent)
                        // The pair is keyed by the event id, so two sites that share a WIM event
                        // id keep only the later pair.
                        siteJourneyPairs[wimEvent.id] = Pair(site, copyWithoutInside)
                    }
                }
            } catch (e: Exception) {
                onError(
                    GeofencingError.FailedRegister.Site(
                        describeGeofence(siteId.toString(), site.coordinates, site.radius),
                    ),
                )
            }
        }

        val invalidSites = list.filter { it.isInvalid() }

        if (invalidSites.isNotEmpty()) {
            validateAll(list)
        }
    } // end registerSites

    /**
     * For each location this method checks the [Site] the car is entering and [Site] the car is exiting.
     */
    private fun checkSiteEntries(locations: List<Location>) {
        // Locations are handled in list order. For each one the code either tests the current site
        // for exit or looks for a new site, never both, so an exit followed by a new entry needs
        // at least two locations.
        locations.forEach { loc ->
            val coords = loc.coordinates
            val site = currentSite

            if (site != null) {
                val siteCoordinates = site.coordinates
                val distance = HaversineGeodesics.distance(
                    Coordinates.fromDegrees(siteCoordinates.latitude, siteCoordinates.longitude),
                    Coordinates.fromDegrees(coords.latitude, coords.longitude),
                )

                // Exit depends on distance alone and ignores course. A distance equal to the
                // radius still counts as inside.
                if (distance.compareTo(site.radius) > 0) {
                    // The callback runs before the state is reset, so it still sees site.inside as
                    // true.
                    onSiteExit(site, loc)
                    lastSiteExited = LastSiteExited(currentSite, Instant.now())
                    // Clearing both maps ends the visit's journey events, so
                    // checkPendingJourneyEvents finds nothing until another site is entered.
                    pendingJourneyEvents.clear()
                    enteredJourneyEvents.clear()
                    site.inside = false
                    currentSite = null
                }
            } else {
                // Only sites that isOnCourse accepts for this location are considered. The first
                // candidate within its radius wins, and the map's iteration order decides between
                // overlapping sites.
                for (candidate in sites.values) {
                    if (candidate.isOnCourse(loc)) {
                        val candidateCoordinates = candidate.coordinates
                        val distance = HaversineGeodesics.distance(
                            Coordinates.fromDegrees(candidateCoordinates.latitude, candidateCoordinates.longitude),
                            Coordinates.fromDegrees(coords.latitude, coords.longitude),
                        )

                        if (distance.compareTo(candidate.radius) <= 0) {
                            // Ignore re-entering the site that was left less than 5 seconds ago
                            val lastSite = lastSiteExited.site
                            if (lastSite != null && lastSite == candidate) {
                                val exitedAt = lastSiteExited.eventTime
                                // ChronoUnit.SECONDS.between truncates, so an exit 4.9 s earlier
                                // gives 4 and is ignored, while 5.0 s gives 5 and the site is
                                // entered.
                                if (exitedAt != null && ChronoUnit.SECONDS.between(exitedAt, Instant.now()) < 5L) {
                                    // break ends the search over all sites for this location, so
                                    // no other overlapping site can be entered on the same fix
                                    // either.
                                    break
                                }
                            }

                            // Starting a visit forgets the previous exit and any journey state
                            // left over from an earlier visit.
                            lastSiteExited = LastSiteExited(null, null)
                            pendingJourneyEvents.clear()
                            enteredJourneyEvents.clear()

                            val journeyEvents = candidate.journeyEvents

                            // Valid journey events are loaded by event id as copies without inside
                            // state, so each visit starts with every event outside.
                            journeyEvents.filterNot { it.isInvalid() }.forEach { journeyEvent ->
                                try {
                                    if (journeyEvent.isInvalid()) {
                                        validate(journeyEvent)
                                        return@forEach
                                    }

                                    pendingJourneyEvents[journeyEvent.id] =
                                        SiteJourneyEvent.copyWithoutInside(journeyEvent)
                                } catch (e: Exception) {
                                    onError(
                                        GeofencingError.FailedRegister.JourneyEvent(
                                            describeGeofence(
                                                journeyEvent.journeyType.toString(),
                                                journeyEvent.coordinates,
                                                journeyEvent.radius,
                                            ),
                                        ),
                                    )
                                }
                            }

                            // Invalid events are reported after loading, and the site is still
                            // entered.
                            if (journeyEvents.filter { it.isInvalid() }.isNotEmpty()) {
                                validateAll(journeyEvents)
                            }

                            candidate.inside = true
                            currentSite = candidate
                            onSiteEnter(candidate, loc)
                            // Ends the search so that at most one site is entered per location.
                            break
                        }
                    }
                }
            }
        }
    }

    /**
     * Check for [SiteJourneyEvent] entry and exit.
     */
    private fun checkPendingJourneyEvents(locations: List<Location>) {
        // Runs after checkSiteEntries has handled the whole list. It therefore sees the site state
        // left by the last location, not the state at each location.
        locations.forEach { loc ->
            val journeeys = ConcurrentHashMap<String, SiteJourneyEvent>().also { map ->
                pendingJourneyEvents.entries.forEach { (key, value) ->
                    map[key] = value.copy()
                }
            }

            for (journey in journeeys.values) {
                if (!journey.inside && journey.contains(loc)) {
                    // An event whose journeyType was already entered during this visit is skipped,
                    // so two events of the same type fire only once per site visit.
                    val hasEntered = synchronized(this@GeofenceManager) {
                        enteredJourneyEvents.values.any { it.journeyType == journey.journeyType }
                    }

                    if (!hasEntered) {
                        pendingJourneyEvents[journey.id]?.inside = true
                        enteredJourneyEvents[journey.id] = journey.copy()

                        onJourneyEventEnter(journey, loc)
                        // At most one journey event changes state per location, because both the
                        // enter and the exit branch leave the loop.
                        break
                    }
                }

                if (journey.inside && journey.isOutside(loc)) {
                    try {
                        if (journey.isInvalid()) {
                            validate(journey)
                        } else {
                            // A valid exited event is removed from pending, so it cannot be
                            // entered again during this visit. An invalid one stays pending and is
                            // only reported.
                            pendingJourneyEvents.remove(journey.id)
                        }
                    } catch (e: Exception) {
                        onError(
                            GeofencingError.FailedUnregister.JourneyEvent(
                                describeGeofence(
                                    journey.journeyType.toString(),
                                    journey.coordinates,
                                    journey.radius,
                                ),
                            ),
                        )
                    }

                    // The exit callback fires even when the removal threw or the event was
                    // invalid.
                    onJourneyEventExit(journey, loc)
                    break
                }
            }
        }
    }

    /**
     * For each location we check each [Alert]. An [Alert] is only entered when it has no
     * directionOfTravel (-1) or the location is on course for it.
     */
    private fun checkAlerts(locations: List<Location>) {
        // Every alert is checked at every location, unlike the journey-event checks, which stop at
        // the first change.
        for (loc in locations) {
            val coordinates = loc.coordinates

            for (alert in alerts.values) {
                val alertRadius = alert.radius
                val alertCoordinates = alert.coordinates // <--- Center of the Alert

                if (!alert.inside) {
                    // Course matters only for entry. The exit test below uses distance alone.
                    if (alert.directionOfTravel == -1 || alert.isOnCourse(loc)) {
                        val distance = HaversineGeodesics.distance(
                            Coordinates.fromDegrees(alertCoordinates.latitude, alertCoordinates.longitude),
                            Coordinates.fromDegrees(coordinates.latitude, coordinates.longitude),
                        )

                        // With a radius of 100, a distance of exactly 100 enters, and a distance
                        // of 100.1 later exits.
                        if (distance.compareTo(alertRadius) <= 0) {
                            alert.inside = true
                            onAlertEnter(alert, loc)
                            // Skips the exit test for this alert at the same location, so an alert
                            // cannot enter and exit on one fix.
                            continue
                        }
                    }
                }

                if (alert.inside) {
                    val distance = HaversineGeodesics.distance(
                        Coordinates.fromDegrees(alertCoordinates.latitude, alertCoordinates.longitude),
                        Coordinates.fromDegrees(coordinates.latitude, coordinates.longitude),
                    )

                    if (distance.compareTo(alertRadius) > 0) {
                        alert.inside = false
                        onAlertExit(alert, loc)
                    }
                }
            }
        }
    }

    /**
     * Checks the WIM [SiteJourneyEvent] registered for each [Site] with a satellite WIM.
     */
    private fun checkSiteJourneyPairs(locations: List<Location>) {
        // Runs alongside the site checks and does not depend on currentSite. The values are the
        // stored pair objects, so journeyEvent.inside reflects earlier updates.
        locations.forEach { location ->
            for ((site, journeyEvent) in siteJourneyPairs.values) {
                val journeyId = journeyEvent.id

                if (!journeyEvent.inside && journeyEvent.contains(location)) {
                    siteJourneyPairs[journeyId]?.second?.inside = true
                    // Entering a WIM event reports the site as ready instead of calling
                    // onJourneyEventEnter.
                    onSiteReady.invoke(site)
                    // Both branches leave the loop, so at most one pair changes state per
                    // location.
                    break
                }

                if (journeyEvent.inside && journeyEvent.isOutside(location)) {
                    siteJourneyPairs[journeyId]?.second?.inside = false
                    onJourneyEventExit(journeyEvent, location)
                    break
                }
            }
        }
    }

    // Removes by id only, so whichever alert is registered under that id is dropped.
    fun unregisterAlert(alert: Alert) {
        alerts.remove(alert.id)
    }

    fun removeAllAlerts() {
        alerts.clear()
    }

    // currentSite and the pending journey events are kept, so a visit in progress still ends
    // through the distance check.
    fun removeAllSites() {
        sites.clear()
        siteJourneyPairs.clear()
    }

    fun deleteAllBearingLocations() {
        // Does nothing when bearings holds no collection.
        bearings.bearings?.clear()
    }

    // Suspends until all three checks finish, because supervisorScope waits for its children. A
    // failure in one check does not cancel the others.
    suspend fun checkAllStatus(location: Location) {
        withContext(scheduler) {
            val gpsLerp = GpsLerp(location) // Interpolated GPS points
            // The same list goes to all three checks, and none of them modifies it.
            val gpsLerpList = gpsLerp.toList()

            supervisorScope {
                // These two run in sequence because the journey-event check depends on the site
                // state set by checkSiteEntries. The other launches may run in parallel, depending
                // on scheduler.
                launch {
                    this@GeofenceManager.checkSiteEntries(gpsLerpList)
                    this@GeofenceManager.checkPendingJourneyEvents(gpsLerpList)
                }

                launch {
                    this@GeofenceManager.checkAlerts(gpsLerpList)
                }

                launch {
                    this@GeofenceManager.checkSiteJourneyPairs(gpsLerpList)
                }
            }
        }
    }
} // end GeofenceManager

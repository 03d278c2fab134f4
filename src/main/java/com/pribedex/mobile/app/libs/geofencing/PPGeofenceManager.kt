/*
 * Wraps a GeofenceManager for callers that exchange JSON. It builds the manager with fresh bearing
 * storage, the error callback and six forwarders that route events to the optional delegate.
 * Location updates run in the caller's coroutine, while the clear operations are launched on a
 * private scope. Registration parses JSON and turns failures into PPGeofenceManagerException.
 */
package com.pribedex.mobile.app.libs.geofencing

import com.pribedex.mobile.app.core.domain.common.models.Location
import com.pribedex.mobile.app.libs.geofencing.geo.HaversineGeodesics
import com.pribedex.mobile.app.libs.geofencing.geo.ProcessBearings
import com.pribedex.mobile.app.libs.geofencing.model.Alert
import com.pribedex.mobile.app.libs.geofencing.model.GeofencingError
import com.pribedex.mobile.app.libs.geofencing.model.Site
import com.pribedex.mobile.app.libs.geofencing.utils.fromJson
import com.pribedex.mobile.app.libs.geofencing.utils.fromJsonList
import com.pribedex.mobile.app.libs.geofencing.utils.siteToJson
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class PPGeofenceManager constructor(

    val delegate: PPGeofenceManagerDelegate?,
    dispatcher: CoroutineDispatcher,
    val appScope: CoroutineScope,
    val callback: (error: GeofencingError) -> Unit
) {
    /**
     * A SupervisorJob keeps one failed launched clear from cancelling the scope and the launches
     * after it.
     */
    val job: CompletableJob = SupervisorJob()
    val scope = CoroutineScope(context = dispatcher + job)

    /**
     * Passing this during construction works because the forwarders only read delegate when an
     * event fires. The delegate is a constructor property, so it is already set by then.
     */
    val geofenceManager = run {
        // A CopyOnWriteArrayList lets other code iterate over the list while different threads
        // modify it.
        val bearings = ProcessBearings().also { it.bearings = CopyOnWriteArrayList<Location>() }
        val geodesics = HaversineGeodesics()
        GeofenceManager(
            appScope = appScope,
            scheduler = dispatcher,
            bearings = bearings,
            onError = callback,
            onSiteEnter = GeofenceEventForwarder(this, 0),
            onSiteExit = GeofenceEventForwarder(this, 1),
            onAlertEnter = GeofenceEventForwarder(this, 2),
            onAlertExit = GeofenceEventForwarder(this, 3),
            onJourneyEventEnter = GeofenceEventForwarder(this, 4),
            onJourneyEventExit = GeofenceEventForwarder(this, 5),
            // A satellite site becomes ready through the delegate's onError, which reads a site.
            onSiteReady = { site -> delegate?.onError(site.siteToJson()) }
        )
    }


    /**
     * Runs checkAllStatus in the caller's coroutine and returns only when it finishes, unlike the
     * clear methods.
     */
    suspend fun processLocation(location: Location) {
        geofenceManager.checkAllStatus(location)
    }


    /**
     * Launches the removal and returns at once; callers cannot await its completion.
     */
    fun clearAlerts() {
        scope.launch { geofenceManager.removeAllAlerts() }
    }

    fun clearBearingLocations() {
        scope.launch { geofenceManager.deleteAllBearingLocations() }
    }

    fun clearSites() {
        scope.launch { geofenceManager.removeAllSites() }
    }

    /**
     * Drops every registered site and alert, so no geofence event fires until new ones are
     * registered.
     */
    fun stopMonitoring() {
        clearSites()
        clearAlerts()
    }

    /**
     * Any failure, in parsing or in registration, surfaces as PPGeofenceManagerException. It keeps
     * only the original message, or the fallback text when the message is null.
     */
    fun registerSites(json: String) {
        try {
            val sites = json.fromJsonList<Site>()
            geofenceManager.registerSites(sites)
        } catch (e: Exception) {
            throw PPGeofenceManagerException(e.message ?: "Failed to register sites.")
        }
    }

    fun unregisterAlert(json: String) {
        try {
            val alert = json.fromJson<Alert>()
            val id = alert.id
            // Parse failures go to the outer catch and are thrown. A failed unregister is instead
            // reported through callback, with a description built from the alert's id, coordinates
            // and radius.
            try {
                geofenceManager.unregisterAlert(alert)
            } catch (e: Exception) {
                callback(GeofencingError.FailedUnregister.Alert(
                    message = GeofenceManager.describeGeofence(id, alert.coordinates, alert.radius)
                ))
            }
        } catch (e: Exception) {
            // This also wraps anything thrown by callback in the inner catch.
            throw PPGeofenceManagerException(e.message ?: "Failed to unregister alert.")
        }
    }
}

/*
 * Turns geofence manager events into typed callbacks: each event's JSON payload is decoded into a
 * Site, Alert or SiteJourneyEvent, and the result is passed, usually with the location, to one of
 * the lambdas given to the constructor. Every handler wraps decoding in runCatching, so a
 * malformed payload is logged with its raw text and its callback is skipped, and decode errors
 * never leave the delegate. The only state is one shared Json decoder, and the handlers need no
 * particular call order.
 */
package com.pribedex.mobile.app.feature.drive.ui.models

import android.util.Log
import com.pribedex.mobile.app.core.domain.alert.models.Alert
import com.pribedex.mobile.app.core.domain.common.models.Location
import com.pribedex.mobile.app.core.domain.sites.models.Site
import com.pribedex.mobile.app.core.domain.sites.models.SiteJourneyEvent
import com.pribedex.mobile.app.libs.geofencing.PPGeofenceManagerDelegate
import kotlinx.serialization.json.Json

class GeofenceDelegate(
    private val onAlertEnterCallback: (alert: Alert, location: Location) -> Unit,
    private val onAlertExitCallback: (alert: Alert, location: Location) -> Unit,
    private val onSiteEnterCallback: (site: Site, location: Location) -> Unit,
    private val onSiteExitCallback: (site: Site, location: Location) -> Unit,
    private val onSiteJourneyEnterCallback: (event: SiteJourneyEvent, location: Location) -> Unit,
    private val onSatelliteSiteCallback: (satelliteSite: Site) -> Unit,
    private val onSiteJourneyExitCallback: (event: SiteJourneyEvent, location: Location) -> Unit
) : PPGeofenceManagerDelegate {
    /**
     * ignoreUnknownKeys lets payloads carry fields the models lack without failing decoding, so an
     * extra key in a site JSON still yields a Site.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * Exactly one of the two branches below runs, because a Result either holds an exception or
     * holds a value.
     */
    override fun onSiteEntered(payload: String, location: Location) {
        // Any exception thrown while decoding is caught here and becomes a failed Result instead
        // of propagating to the geofence manager.
        val result = runCatching { json.decodeFromString<Site>(payload) }

        result.exceptionOrNull()?.let { throwable ->
            Log.e("GeofenceDelegate", "Failed to parse site enter JSON: $payload", throwable)
        }

        // getOrNull is null after a failure, so the enter callback fires only for a payload that
        // decoded into a Site.
        result.getOrNull()?.let { site ->
            onSiteEnterCallback.invoke(site, location)
        }
    }

    override fun onJourneyStarted(payload: String, location: Location) {
        // The payload is decoded as a SiteJourneyEvent and follows the same log-or-callback
        // pattern as the site handlers.
        val result = runCatching { json.decodeFromString<SiteJourneyEvent>(payload) }

        result.exceptionOrNull()?.let { throwable ->
            Log.e("GeofenceDelegate", "Failed to parse site journey event exit JSON: $payload", throwable)
        }

        result.getOrNull()?.let { event ->
            onSiteJourneyExitCallback.invoke(event, location)
        }
    }

    override fun onError(payload: String) {
        // No location arrives with this event, so the callback receives only the decoded Site.
        val result = runCatching { json.decodeFromString<Site>(payload) }

        result.exceptionOrNull()?.let { throwable ->
            Log.e("GeofenceDelegate", "Failed to parse satellite site JSON: $payload", throwable)
        }

        result.getOrNull()?.let { satellite ->
            onSatelliteSiteCallback.invoke(satellite)
        }
    }

    override fun onJourneyEnded(payload: String, location: Location) {
        // Decodes a SiteJourneyEvent in the same way, and forwards the location unchanged.
        val result = runCatching { json.decodeFromString<SiteJourneyEvent>(payload) }

        result.exceptionOrNull()?.let { throwable ->
            Log.e("GeofenceDelegate", "Failed to parse site journey event enter JSON: $payload", throwable)
        }

        result.getOrNull()?.let { event ->
            onSiteJourneyEnterCallback.invoke(event, location)
        }
    }

    /**
     * Same decode, log and dispatch steps as onSiteEntered, but the payload is decoded as an
     * Alert.
     */
    override fun onAlertEntered(payload: String, location: Location) {
        val result = runCatching { json.decodeFromString<Alert>(payload) }

        result.exceptionOrNull()?.let { throwable ->
            Log.e("GeofenceDelegate", "Failed to parse alert enter JSON: $payload", throwable)
        }

        result.getOrNull()?.let { alert ->
            onAlertEnterCallback(alert, location)
        }
    }

    /**
     * A failed decode drops the exit event after logging, so the exit callback never sees a
     * partial Site.
     */
    override fun onSiteExited(payload: String, location: Location) {
        val result = runCatching { json.decodeFromString<Site>(payload) }

        result.exceptionOrNull()?.let { throwable ->
            Log.e("GeofenceDelegate", "Failed to parse site exit JSON: $payload", throwable)
        }

        result.getOrNull()?.let { site ->
            onSiteExitCallback(site, location)
        }
    }

    /**
     * Alert exits are decoded independently of enters, and no check is made that a matching enter
     * came first.
     */
    override fun onAlertExited(payload: String, location: Location) {
        val result = runCatching { json.decodeFromString<Alert>(payload) }

        result.exceptionOrNull()?.let { throwable ->
            Log.e("GeofenceDelegate", "Failed to parse alert exit JSON: $payload", throwable)
        }

        result.getOrNull()?.let { alert ->
            onAlertExitCallback(alert, location)
        }
    }
}

/*
 * Receives geofence events from PPGeofenceManager, each as a JSON string plus a Location. It also
 * receives error descriptions as plain strings. Each event method is reached through the
 * GeofenceEventForwarder matching its index.
 */
package com.pribedex.mobile.app.libs.geofencing

import com.pribedex.mobile.app.core.domain.common.models.Location

interface PPGeofenceManagerDelegate {

    fun onSiteEntered(siteJson: String, siteCenter: Location)

    fun onSiteExited(siteJson: String, siteCenter: Location)

    fun onAlertEntered(alertJson: String, alertCenter: Location)

    fun onAlertExited(alertJson: String,  alertCenter: Location)

    fun onJourneyStarted(journeyJson: String, pairedSiteCenter: Location)

    fun onJourneyEnded(journeyJson: String, pairedSiteCenter: Location)

    fun onError(errorDescription: String)

}

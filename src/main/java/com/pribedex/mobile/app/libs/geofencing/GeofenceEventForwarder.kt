/*
 * Adapts GeofenceManager's untyped two-argument event callbacks to PPGeofenceManagerDelegate. Each
 * instance holds a fixed index that picks which delegate method to call. It casts the arguments to
 * a model type and a Location, and serializes the model to JSON before forwarding it.
 */
package com.pribedex.mobile.app.libs.geofencing

import com.pribedex.mobile.app.core.domain.common.models.Location
import com.pribedex.mobile.app.libs.geofencing.model.Alert
import com.pribedex.mobile.app.libs.geofencing.model.Site
import com.pribedex.mobile.app.libs.geofencing.model.SiteJourneyEvent
import com.pribedex.mobile.app.libs.geofencing.utils.alertToJson
import com.pribedex.mobile.app.libs.geofencing.utils.journeyEventToJson
import com.pribedex.mobile.app.libs.geofencing.utils.siteToJson

class GeofenceEventForwarder constructor(
    val manager: PPGeofenceManager,
    val index: Int,
) : Function2<Any?, Any?, Unit> {
    override operator fun invoke(first: Any?, second: Any?) {
        // Serialization only happens when a delegate is attached
        when (index) {
            // Indexes 0 and 1 expect a Site and 2 and 3 an Alert. Any other index expects a
            // SiteJourneyEvent: index 4 calls onJourneyEnded, and every other unlisted index, such
            // as 5, calls onJourneyStarted.
            0 -> {
                // The casts run before the delegate null check. A null or wrongly typed argument
                // therefore throws even when no delegate is attached.
                val site = first as Site
                val location: Location = second as Location
                manager.delegate?.onSiteEntered(site.siteToJson(), location)
            }

            1 -> {
                val site = first as Site
                val location: Location = second as Location
                manager.delegate?.onSiteExited(site.siteToJson(), location)
            }

            2 -> {
                val alert = first as Alert
                val location: Location = second as Location
                manager.delegate?.onAlertEntered(alert.alertToJson(), location)
            }

            3 -> {
                val alert = first as Alert
                val location: Location = second as Location
                manager.delegate?.onAlertExited(alert.alertToJson(), location)
            }

            4 -> {
                val journey = first as SiteJourneyEvent
                val location: Location = second as Location
                manager.delegate?.onJourneyEnded(journey.journeyEventToJson(), location)
            }

            else -> {
                val journey = first as SiteJourneyEvent
                val location: Location = second as Location
                manager.delegate?.onJourneyStarted(journey.journeyEventToJson(), location)
            }
        }
    }
}

package com.pribedex.mobile.app.libs.geofencing.utils

import com.pribedex.mobile.app.libs.geofencing.model.Alert
import com.pribedex.mobile.app.libs.geofencing.model.AlertDTO
import com.pribedex.mobile.app.libs.geofencing.model.Site
import com.pribedex.mobile.app.libs.geofencing.model.SiteDTO
import com.pribedex.mobile.app.libs.geofencing.model.SiteJourneyEvent
import com.pribedex.mobile.app.libs.geofencing.model.SiteJourneyEventDTO
import kotlinx.serialization.json.Json

object SerializationUtil {

    /**
     * When decoding, unknown keys are skipped. Nulls or unknown enum values fall back to the
     * property default for non-nullable properties.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        coerceInputValues = true
    }

    fun alertToJson(alert: Alert) : String {
        // Arguments are positional, so their order must match the AlertDTO constructor.
        val dto = AlertDTO(
            alert.id,
            alert.siteId,
            alert.type,
            alert.coordinates,
            alert.title,
            alert.directionOfTravel,
            alert.message,
            alert.metadata,
            alert.radius
        )
        // The default Json omits properties equal to their defaults, such as journeyType -1 or
        // radius 0.0.
        return Json.encodeToString(AlertDTO.serializer(), dto)
    }

    fun siteToJson(site: Site) : String {
        val journeyEvents = if (site.journeyEvents.isEmpty()) {
            emptyList()
        } else {
            // A null journeyType is written as -1, the DTO's default code.
            site.journeyEvents.map { event ->
                SiteJourneyEventDTO(
                    event.id,
                    event.journeyType?.code ?: -1,
                    event.radius,
                    event.coordinates.latitude,
                    event.coordinates.longitude,
                    event.directionOfTravel
                )
            }
        }
        // Arguments are positional, so their order must match the SiteDTO constructor.
        val dto = SiteDTO(
            journeyEvents,
            site.id,
            site.city,
            site.county,
            site.coordinates.latitude,
            site.coordinates.longitude,
            site.radius,
            site.name,
            site.state,
            site.timeZone,
            site.highway,
            site.direction,
            site.mileMarker,
            site.siteType
        )
        return Json.encodeToString(SiteDTO.serializer(), dto)
    }

    fun journeyEventToJson(event: SiteJourneyEvent) : String {
        // This mirrors the event mapping in siteToJson, so keep the two in step.
        val dto = SiteJourneyEventDTO(
            event.id,
            event.journeyType?.code ?: -1,
            event.radius,
            event.coordinates.latitude,
            event.coordinates.longitude,
            event.directionOfTravel
        )
        return Json.encodeToString(SiteJourneyEventDTO.serializer(), dto)
    }
}

/*
 * SiteDTO is the serializable form of a site, and toSite turns it into the Site model, converting
 * each nested journey event along the way.
 */
package com.pribedex.mobile.app.libs.geofencing.model

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so JSON with missing keys still decodes. A fully defaulted DTO yields
 * a Site whose isInvalid returns true, because id is -1, radius is 0 and journeyEvents is empty.
 */
@Serializable
class SiteDTO(
    val journeyEvents: List<SiteJourneyEventDTO> = emptyList(),
    val id: Int = -1,
    val name: String = "",
    val radius: Double = 0.0,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val directionOfTravel: Int = 0,
    val rampEntranceLatitude: Double = 0.0,
    val rampEntranceLongitude: Double = 0.0,
    val lastModifiedDate: String = "",
    val isRfid: Boolean = false,
    val complianceType: Int = 0,
    val inside: Boolean = false,
    val phase: String? = null,
    val siteExitType: Int = 0,
    val wimSite: Boolean? = null,
    val hasSatelliteWim: Boolean = false,
) {

    fun toSite(): Site {
        // The geofence coordinates are built from the ramp entrance values, with the longitude
        // passed as the first argument.
        return Site(
            journeyEvents.mapTo(ArrayList(journeyEvents.size)) { it.toSiteJourneyEvent() },
            id,
            rampEntranceLatitude,
            rampEntranceLongitude,
            lastModifiedDate,
            isRfid,
            complianceType,
            phase,
            siteExitType,
            wimSite,
            hasSatelliteWim,
            name,
            radius,
            PPCoordinates(rampEntranceLongitude, rampEntranceLatitude),
            directionOfTravel,
            inside
        )
    }
}

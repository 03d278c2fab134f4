package com.pribedex.mobile.app.libs.geofencing.model

import java.util.UUID
import kotlinx.serialization.Serializable

@Serializable
data class SiteJourneyEventDTO(
    val id: String = UUID.randomUUID().toString(),
    val journeyType: Int = -1,
    val radius: Double = 0.0,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val directionOfTravel: Int = -1
) {
    /**
     * An unknown or -1 journey code gives a null journeyType. The empty string fills the third
     * parameter, and inside always starts false.
     */
    fun toSiteJourneyEvent(): SiteJourneyEvent {
        return SiteJourneyEvent(
            id = id,
            journeyType = SiteJourneyEventType.values().firstOrNull { it.code == journeyType },
            "",
            radius = radius,
            coordinates = PPCoordinates(longitude = longitude, latitude = latitude),
            directionOfTravel = directionOfTravel,
            inside = false
        )
    }
}

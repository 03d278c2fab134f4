package com.pribedex.mobile.app.core.data.sites.remote.dtos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Missing JSON keys fall back to these defaults, so a site without coordinates reads as 0.0, 0.0
 * instead of failing. Only name, wimSite, lastModifiedDate and phase accept an explicit JSON null.
 */
@JsonClass(generateAdapter = true)
data class ApiSite(
    @Json(name = "id") val id: Int = 0,           // Site Id
    @Json(name = "name") val name: String? = null, // Site name
    @Json(name = "latitude") val latitude: Double = 0.0, // Latitude
    @Json(name = "longitude") val longitude: Double = 0.0, //Longitude
    @Json(name = "radius") val radius: Double = 0.0, // Site radius
    @Json(name = "siteExitType") val siteExitType: Int = 0, // Type of site
    @Json(name = "complianceType") val complianceType: Int = 0,
    @Json(name = "journeyEvents") val journeyEvents: List<ApiSiteJourneyEvent> = emptyList(),
    @Json(name = "isRfid") val isRfid: Boolean = false,
    @Json(name = "directionOfTravel") val directionOfTravel: Int = 0,
    @Json(name = "rampEntranceLatitude") val rampEntranceLatitude: Double = 0.0, //   Latitude of site ramps entrance
    @Json(name = "rampEntranceLongitude") val rampEntranceLongitude: Double = 0.0, //   Longitude of site ramps entrance
    @Json(name = "wimSite") val wimSite: Boolean? = null, // Has WIM or not
    @Json(name = "lastModifiedDate") val lastModifiedDate: String? = "",
    @Json(name = "phase") val phase: String? = null,
    @Json(name = "hasSatelliteWim") val hasSatelliteWIM: Boolean = false // Whether the site has a satellite WIM

){
    companion object {
        /**
         * Lets Java callers invoke this as ApiSite.withJourneyEvents(...).
         */
        @JvmStatic
        fun withJourneyEvents(site: ApiSite, list: ArrayList<ApiSiteJourneyEvent>): ApiSite{
            // The given site stays unchanged; a new instance shares every other field.
            return site.copy(
                journeyEvents = list
            )
        }
    }
}

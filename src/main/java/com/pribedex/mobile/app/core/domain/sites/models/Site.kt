/*
 * Holds a serializable site record, with a default for every field, and an extension that reports
 * whether any journey event has journey type 0; an empty list gives false.
 */
package com.pribedex.mobile.app.core.domain.sites.models

import kotlinx.serialization.Serializable

@Serializable
data class Site(
    val id: Int = 0,
    val name: String = "",
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val radius: Double = 0.0,
    val siteExitType: Int = 0,
    val complianceType: Int = 0,
    val journeyEvents: List<SiteJourneyEvent> = listOf(),
    val isRfid: Boolean = false,
    val directionOfTravel: Int = 0,
    val rampEntranceLatitude: Double = 0.0,
    val rampEntranceLongitude: Double = 0.0,
    val wimSite: Boolean? = null,
    val lastModifiedDate: String = "",
    val phase: String? = null,
    val hasSatelliteWim: Boolean = false,
)

/**
 * Whether any of the site's journey events has journey type 0.
 */

fun Site.hasJourneyTypeZero(): Boolean {
    /**
     * The return inside forEach is non-local, so it exits the whole function at the first match.
     */
    journeyEvents.forEach { site ->
        if (site.journeyType == 0) {
            return true
        }
    }
    return false
}

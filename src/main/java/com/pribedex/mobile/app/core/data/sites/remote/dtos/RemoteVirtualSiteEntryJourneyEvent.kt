/*
 * Carries a site id, a coordinate pair, a radius and a direction of travel under same-named JSON
 * keys, none nullable or defaulted.
 */
package com.pribedex.mobile.app.core.data.sites.remote.dtos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteVirtualSiteEntryJourneyEvent(
    @Json(name = "siteId") val siteId: Int,
    @Json(name = "latitude") val latitude: Double,
    @Json(name = "longitude") val longitude: Double,
    @Json(name = "radius") val radius: Double,
    @Json(name = "directionOfTravel") val directionOfTravel: Int,
)

/*
 * Holds one site journey event read from JSON: a type code, a radius, a latitude and longitude,
 * and a direction of travel that defaults to -1 when absent.
 */
package com.pribedex.mobile.app.core.data.sites.remote.dtos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiSiteJourneyEvent (
    @Json(name = "journeyType") val journeyType: Int = 0,
    @Json(name = "radius") val radius: Double = 0.0,
    @Json(name = "latitude") val latitude: Double = 0.0,
    @Json(name = "longitude") val longitude: Double = 0.0,
    @Json(name = "directionOfTravel") val directionOfTravel: Int = -1
)

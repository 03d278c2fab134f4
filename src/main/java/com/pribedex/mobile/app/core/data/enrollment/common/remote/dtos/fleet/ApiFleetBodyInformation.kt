/*
 * Holds the fleet fields for JSON. Each Kotlin property maps to a capitalized key such as
 * TravelType or FleetSize, and all four are required.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos.fleet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiFleetBodyInformation (
    @Json(name = "TravelType") val travelType: String,
    @Json(name = "DotNumber") val dotNumber: String,
    @Json(name = "IsDotOwner") val isDotOwner: Boolean,
    @Json(name = "FleetSize") val fleetSize: Int
)

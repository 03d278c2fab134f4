/*
 * Wraps the fleet details in one JSON object under the FleetInformation key.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos.fleet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiFleetBody (
    @Json(name = "FleetInformation") val fleetInformation: ApiFleetBodyInformation
)

/*
 * Holds one alert as received from the alerts-in-range endpoint, for reading and writing with
 * Moshi.
 */
package com.pribedex.mobile.app.core.data.alert.remote.dtos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Each property has a default, so building one without arguments gives empty strings and list, a
 * direction of -1, null metadata and a radius of 0.0.
 */
@JsonClass(generateAdapter = true)
data class AlertsInRangeResponse(
    @Json(name = "id") val id: String = "",
    @Json(name = "name") val name: String = "",
    @Json(name = "coordinates") val coordinates: List<List<Double>> = emptyList(),
    @Json(name = "alertTypeCategoryId") val alertTypeCategoryId: String = "",
    @Json(name = "directionOfTravel") val directionOfTravel: Int = -1,
    @Json(name = "type") val type: String = "",
    @Json(name = "metadataUi") val metadataUi: Map<String, String>? = null,
    @Json(name = "radius") val radius: Double = 0.0,
)

/*
 * Moshi DTO for one alert-settings entry. Every field has a default, so a key missing from the
 * JSON takes its declared default.
 */
package com.pribedex.mobile.app.core.data.alertSettings.remote.dtos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlertSettingsResponse(
    @Json(name = "name") val name: String = "",
    @Json(name = "featureStatus") val featureStatus: Int = 0,
    @Json(name = "alertTypeCategoryId") val alertTypeCategoryId: String = "",
)

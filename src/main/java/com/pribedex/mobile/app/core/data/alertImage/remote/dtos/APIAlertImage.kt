/*
 * Moshi DTO for one alert image from the API. Every property has a default, so a JSON object that
 * lacks some fields still deserialises.
 */
package com.pribedex.mobile.app.core.data.alertImage.remote.dtos

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class APIAlertImage(
  @Json(name = "id") val id: String = "",
  @Json(name = "name") val name: String = "",
  @Json(name = "imageUrl") val imageUrl: String = "",
  @Json(name = "updatedAt") val updatedAt: String = "",
)

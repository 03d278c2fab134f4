/*
 * Network model for one alert type, with the same six fields as DBAlertType and JSON keys equal to
 * the property names; a missing key leaves that field's empty or zero default.
 */
package com.pribedex.mobile.app.core.data.alertType.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class APIAlertType(
    @Json(name = "id") val id: String = "",
    @Json(name = "name") val name: String = "",
    @Json(name = "displayName") val displayName: String = "",
    @Json(name = "priority") val priority: Int = 0,
    @Json(name = "imageUrl") val imageUrl: String = "",
    @Json(name = "description") val description: String = ""
)

/*
 * Moshi body for device registration; platform defaults to "Android", so callers supply only the
 * version, manufacturer and model fields.
 */
package com.pribedex.mobile.app.core.data.user.remote.dtos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class APIDeviceInfo(
    @Json(name = "platformVersion")
    val platformVersion: String,
    @Json(name = "appVersion")
    val appVersion: String,
    @Json(name = "manufacturer")
    val manufacturer: String,
    @Json(name = "model")
    val model: String,
    @Json(name = "platform")
    val platform: String = "Android"
)

/*
 * Holds personal, device and app fields plus an acknowledgement flag for a Eula record, read and
 * written as JSON by EulaJsonAdapter under the key names in each Json annotation. Every property
 * has a default, so a JSON object missing any key still decodes, with the default filling that
 * property.
 */
package com.pribedex.mobile.android.data.models.local

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Eula(
    @Json(name = "firstName")
    val firstName: String = "",
    @Json(name = "lastName")
    val lastName: String = "",
    @Json(name = "emailAddress")
    val emailAddress: String = "",
    @Json(name = "phoneNumber")
    val phoneNumber: String = "",
    @Json(name = "vin")
    val vin: String = "",
    @Json(name = "appVersion")
    val appVersion: String = "",
    @Json(name = "timestamp")
    val timestamp: String = "0000-00-00000:00:00.0000",
    @Json(name = "isAcknowledged")
    val isAcknowledged: Boolean = false,
    @Json(name = "deviceId")
    val deviceId: String = "00000000-0000-0000-0000-000000000000",
    @Json(name = "carrierAccountNumber")
    val carrierAccountNumber: Int = 0,
    @Json(name = "tspProvider")
    val tspProvider: String = "",
)

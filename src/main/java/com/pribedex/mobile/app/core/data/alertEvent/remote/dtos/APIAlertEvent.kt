/*
 * Moshi model of an alert event sent to the server. Each property uses the JSON key of the same
 * name, except displayedStatus, which maps to "status". A missing key decodes to an empty string,
 * 0.0 or 0; displayedStatus alone defaults to null.
 */
package com.pribedex.mobile.app.core.data.alertEvent.remote.dtos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter applies Kotlin default values only to absent keys. An explicit JSON null
 * still yields null, because every property except alertId is nullable.
 */
@JsonClass(generateAdapter = true)
data class APIAlertEvent(
    @Json(name = "alertId") val alertId: String = "",
    @Json(name = "alertName") val alertName: String? = "",
    @Json(name = "alertTypeCategoryName") val alertTypeCategoryName: String? = "",
    @Json(name = "type") val type: String? = "",
    @Json(name = "alertCoordinates") val alertCoordinates: String? = "",
    @Json(name = "licensePlateNumber") val licensePlateNumber: String? = "",
    @Json(name = "licensePlateState") val licensePlateState: String? = "",
    @Json(name = "vehicleIdentificationNumber") val vehicleIdentificationNumber: String? = "",
    @Json(name = "deviceEntryLocalTimestamp") val deviceEntryLocalTimestamp: String? = "",
    @Json(name = "deviceEntryLongitude") val deviceEntryLongitude: Double? = 0.0,
    @Json(name = "deviceEntryLatitude") val deviceEntryLatitude: Double? = 0.0,
    @Json(name = "deviceEntryDirectionOfTravel") val deviceEntryDirectionOfTravel: Int? = 0,
    @Json(name = "deviceExitLocalTimestamp") val deviceExitLocalTimestamp: String? = "",
    @Json(name = "deviceExitLongitude") val deviceExitLongitude: Double? = 0.0,
    @Json(name = "deviceExitLatitude") val deviceExitLatitude: Double? = 0.0,
    @Json(name = "deviceExitDirectionOfTravel") val deviceExitDirectionOfTravel: Int? = 0,
    @Json(name = "status") val displayedStatus: APIDisplayStatus? = null
)

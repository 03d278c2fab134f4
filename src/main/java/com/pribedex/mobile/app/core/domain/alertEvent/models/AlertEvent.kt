/*
 * Holds one alert event as a plain value, pairing alert and vehicle details with device entry and
 * exit readings.
 */
package com.pribedex.mobile.app.core.domain.alertEvent.models

/**
 * Only alertId is non-null; consumers must handle any other field being absent.
 */
data class AlertEvent(
    val alertId: String,
    val alertName: String?,
    val alertTypeCategoryName: String?,
    val type: String?,
    val alertCoordinates: String?,
    val licensePlateNumber: String?,
    val licensePlateState: String?,
    val vehicleIdentificationNumber: String?,
    val deviceEntryLocalTimestamp: String?,
    val deviceEntryLongitude: Double?,
    val deviceEntryLatitude: Double?,
    val deviceEntryDirectionOfTravel: Int?,
    val deviceExitLocalTimestamp: String?,
    val deviceExitLongitude: Double?,
    val deviceExitLatitude: Double?,
    val deviceExitDirectionOfTravel: Int?,
    val displayedStatus: DisplayedStatus?
)

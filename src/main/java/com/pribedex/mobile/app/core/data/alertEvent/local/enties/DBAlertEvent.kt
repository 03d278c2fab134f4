/*
 * Room keeps one row per alert event in the alert_event table, keyed by alertId, so each id maps
 * to at most one row.
 */
package com.pribedex.mobile.app.core.data.alertEvent.local.enties

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Entry and exit each carry a local timestamp string, longitude, latitude and a
 * direction-of-travel integer; every column except alertId may be null.
 */
@Entity(tableName = "alert_event")
data class DBAlertEvent(
    @PrimaryKey val alertId: String,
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
    val displayedStatus: DBDisplayStatus?
)

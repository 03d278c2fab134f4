package com.pribedex.mobile.app.core.data.tolls.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Rows are keyed by id alone; field names and types match RemoteGpsTraceLocation.
 */
@Entity(tableName = "pending_gps_trace_locations")
data class DBPendingGpsTraceLocation(
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    val latitude: Double,
    val longitude: Double,
    val timestamp: Long,
    val timezone: Long,
    val speed: Double,
    val direction: Double,
    val locationAccuracy: Double,
    val deviceId: String
)

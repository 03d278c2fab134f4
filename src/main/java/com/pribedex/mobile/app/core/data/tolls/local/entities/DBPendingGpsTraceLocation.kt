package com.pribedex.mobile.app.core.data.tolls.local.entities

import androidx.room.Entity

/**
 * Rows are keyed by id alone; field names and types match RemoteGpsTraceLocation.
 */
@Entity(primaryKeys = ["id"])
data class DBPendingGpsTraceLocation(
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

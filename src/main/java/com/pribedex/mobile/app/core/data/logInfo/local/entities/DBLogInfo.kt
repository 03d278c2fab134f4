/*
 * Room row for the log_info table: a location sample with speed and course, plus the geofence it
 * was checked against; Room stores both Booleans as 1 or 0.
 */
package com.pribedex.mobile.app.core.data.logInfo.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "log_info")
data class DBLogInfo(
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    val time: String,
    val humanTime: String,
    val info: String,
    val currentLatitude: Double,
    val currentLongitude: Double,

    val fenceId: String,
    val fenceName: String,
    val fenceLatitude: Double,
    val fenceLongitude: Double,

    val inside: Boolean,
    val mph: Double,

    val course: Double,
    val background: Boolean,

)

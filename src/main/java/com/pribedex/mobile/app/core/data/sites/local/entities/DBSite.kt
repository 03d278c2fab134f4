/*
 * Room entity for the db_sites table, keyed by id: one row per site with position, radius, integer
 * type codes, ramp entrance coordinates and a lastModifiedDate string; wimSite and phase may be
 * null.
 */
package com.pribedex.mobile.app.core.data.sites.local.entities

import androidx.room.Entity

@Entity(
    tableName = "db_sites",
    primaryKeys = ["id"]
)
data class DBSite(
    val id: Long,
    val name: String,
    val latitude: Double,
    val longitude: Double,
    val radius: Double,
    val siteExitType: Int,
    val complianceType: Int,
    val isRfid: Boolean,
    val directionOfTravel: Int,
    val rampEntranceLatitude: Double,
    val rampEntranceLongitude: Double,
    val wimSite: Boolean?,
    val lastModifiedDate: String,
    val phase: String?,
    val hasSatelliteWim: Boolean,
)

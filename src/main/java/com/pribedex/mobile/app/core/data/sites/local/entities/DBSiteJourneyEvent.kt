/*
 * Room entity for site journey events; the composite key siteId plus journeyType allows at most
 * one row per journey type per site, and deleting a db_sites row cascades to its events.
 */
package com.pribedex.mobile.app.core.data.sites.local.entities

import androidx.room.Entity
import androidx.room.ForeignKey

@Entity(
    tableName = "db_site_journey_events",
    primaryKeys = ["siteId", "journeyType"],
    foreignKeys = [ForeignKey(
        entity = DBSite::class,
        parentColumns = ["id"],
        childColumns = ["siteId"],
        onDelete = ForeignKey.CASCADE
    )]
)
data class DBSiteJourneyEvent(
    val siteId: Int,
    val journeyType: Int,
    val radius: Double,
    val latitude: Double,
    val longitude: Double,
    val directionOfTravel: Int,
)

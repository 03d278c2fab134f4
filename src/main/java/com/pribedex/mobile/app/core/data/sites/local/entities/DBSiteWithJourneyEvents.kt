/*
 * Room relation result that pairs one DBSite with every journey event row whose siteId matches its
 * id.
 */
package com.pribedex.mobile.app.core.data.sites.local.entities

import androidx.room.Embedded
import androidx.room.Relation

data class DBSiteWithJourneyEvents(
    @Embedded val site: DBSite,
    @Relation(
        parentColumn = "id",
        entityColumn = "siteId",
    )
    val journeyEvents: List<DBSiteJourneyEvent>,
)

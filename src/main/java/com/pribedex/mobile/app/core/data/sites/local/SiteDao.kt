/*
 * Room access to the site table and the journey event table: bulk upserts, full deletes, and a
 * read of every site together with its events.
 */
package com.pribedex.mobile.app.core.data.sites.local

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import com.pribedex.mobile.app.core.data.sites.local.entities.DBSite
import com.pribedex.mobile.app.core.data.sites.local.entities.DBSiteJourneyEvent
import com.pribedex.mobile.app.core.data.sites.local.entities.DBSiteWithJourneyEvents

@Dao
interface SiteDao {
    /**
     * Runs both upserts in one transaction, sites first, so a failure in either rolls back both.
     */
    @Transaction
    suspend fun upsertSitesWithEvents(sites: ArrayList<DBSite>,events: ArrayList<DBSiteJourneyEvent>) {
        upsertSites(sites)
        upsertEvents(events)
    }

    /**
     * Clears only site rows. deleteAllEvents empties the event table separately.
     */
    @Query("DELETE FROM site")
    suspend fun deleteAllSites()

    @Upsert
    suspend fun upsertSites(sites: List<DBSite>)
    @Upsert
    suspend fun upsertEvents(events: List<DBSiteJourneyEvent>)

    @Query("SELECT * FROM site")
    suspend fun getAllSites(): List<DBSiteWithJourneyEvents>

    @Query("DELETE FROM RemoteVirtualSiteEntryJourneyEvent")
    suspend fun deleteAllEvents()
}

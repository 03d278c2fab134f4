/*
 * Room data-access interface for the alert_event table: it upserts events, reads every row or a
 * batch of undisplayed ones, and deletes rows by alertId.
 */
package com.pribedex.mobile.app.core.data.alertEvent.local

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.pribedex.mobile.app.core.data.alertEvent.local.enties.DBAlertEvent

@Dao
interface AlertEventDao {

    /**
     * Replaces any row whose primary key matches, so saving the same event twice leaves one row.
     */
    @Upsert
    suspend fun upsertAlertEvent(alertEvent: DBAlertEvent)

    @Query("SELECT * FROM alert_event")
    suspend fun getAllAlertEvents(): List<DBAlertEvent>

    /**
     * Returns at most ten rows with displayedStatus 'NONE'; with no ORDER BY, SQLite decides which
     * ten.
     */
    @Query("SELECT * FROM alert_event WHERE displayedStatus='NONE' LIMIT 10")
    suspend fun getAlertEvents(): List<DBAlertEvent>

    /**
     * An alertId with no matching row deletes nothing and raises no error.
     */
    @Query("DELETE FROM alert_event WHERE alertId = :alertId")
    suspend fun deleteAlertEvent(alertId: String)
}

/*
 * Room DAO over the pending_gps_trace_locations table: single-row upsert, a full read, and
 * deletion by lists of ids.
 */
package com.pribedex.mobile.app.core.data.tolls.local

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import com.pribedex.mobile.app.core.data.tolls.local.entities.DBPendingGpsTraceLocation

@Dao
interface PendingGpsTraceLocationDao {
    @Upsert
    suspend fun upsert(location: DBPendingGpsTraceLocation)

    @Query("SELECT * FROM pending_gps_trace_locations")
    suspend fun getAll(): List<DBPendingGpsTraceLocation>

    @Query("DELETE FROM pending_gps_trace_locations WHERE id IN (:ids)")
    suspend fun removeChunk(ids: List<Long>)

    // Deletes in chunks to stay under SQLite's bound-variable limit.
    @Transaction
    suspend fun removeByIds(ids: ArrayList<Long>) {
        // For example, 2500 ids run as chunks of 999, 999 and 502 inside the one transaction; an
        // empty list runs no DELETE.
        ids.chunked(MAX_IN_CLAUSE).forEach { removeChunk(it) }
    }
}

/*
 * Room access to the last_decision table: upsert inserts or replaces a row by its primary key,
 * deleteAll empties the table, and observeByVehicleId streams one vehicle's row.
 */
package com.pribedex.mobile.app.core.data.lastDecision.local

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.pribedex.mobile.app.core.data.lastDecision.local.entities.DBLastDecision
import kotlinx.coroutines.flow.Flow

@Dao
interface LastDecisionDao {
    @Upsert
    suspend fun upsert(lastDecision: DBLastDecision)

    @Query("DELETE FROM last_decision")
    suspend fun deleteAll()

    /**
     * Emits null while no row matches, and emits again whenever the table changes.
     */
    @Query("SELECT * FROM last_decision WHERE vehicleId = :vehicleId")
    fun observeByVehicleId(vehicleId: String): Flow<DBLastDecision?>
}

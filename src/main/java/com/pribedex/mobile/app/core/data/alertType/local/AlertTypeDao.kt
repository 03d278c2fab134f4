/*
 * Room data access interface for the alert_type table: a Flow that re-emits every row on change, a
 * suspending batch upsert, and a one-shot suspending read of all rows.
 */
package com.pribedex.mobile.app.core.data.alertType.local

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.pribedex.mobile.app.core.data.alertType.local.entities.DBAlertType
import kotlinx.coroutines.flow.Flow

@Dao
interface AlertTypeDao {

    @Query("SELECT * FROM alert_type")
    fun observeAll(): Flow<List<DBAlertType>>

    @Upsert
    suspend fun upsertAll(alertTypes: ArrayList<DBAlertType>)

    @Query("SELECT * FROM alert_type")
    suspend fun getAll(): List<DBAlertType>

}

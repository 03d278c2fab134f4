/*
 * Declares Room access to the alert_setting table: write one row keyed by name, or read one row
 * back by name.
 */
package com.pribedex.mobile.app.core.data.alertSettings.local

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.pribedex.mobile.app.core.data.alertSettings.local.entities.DBAlertSettings

@Dao
interface AlertSettingsDao {
    /**
     * Inserts the row, or replaces the existing row with the same name.
     */
    @Upsert
    suspend fun upsert(DBAlertSettings: DBAlertSettings)

    /**
     * Null when no row has this name.
     */
    @Query("SELECT * FROM alert_setting WHERE name=:name LIMIT 1")
    suspend fun getByName(name: String): DBAlertSettings?

}

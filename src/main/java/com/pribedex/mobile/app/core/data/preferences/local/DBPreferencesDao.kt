/*
 * Room DAO for the preferences table: upsert writes one row, and both queries return Flows that
 * Room re-runs whenever the table changes.
 */
package com.pribedex.mobile.app.core.data.preferences.local

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.pribedex.mobile.app.core.data.preferences.local.entities.DBPreference
import com.pribedex.mobile.app.core.data.preferences.local.entities.DBPreferenceType
import kotlinx.coroutines.flow.Flow

@Dao
interface DBPreferencesDao {

    @Upsert
    suspend fun upsert(preference: DBPreference)

    /**
     * Every stored preference of the user, one row per type; empty when none.
     */
    @Query("SELECT * FROM preferences WHERE user_id = :userId")
    fun get(userId: String): Flow<List<DBPreference>>

    /**
     * Emits null when the user has no row of that type; otherwise it emits the first matching row.
     */
    @Query("SELECT * FROM preferences WHERE user_id = :userId AND type = :type")
    fun observeByUserAndType(userId: String, type: DBPreferenceType): Flow<DBPreference?>
}

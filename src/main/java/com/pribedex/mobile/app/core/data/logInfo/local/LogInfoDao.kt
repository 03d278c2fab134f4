/*
 * Room suspend queries on the log_info table: read every row, delete every row, or
 * insert-or-update one row matched by id.
 */
package com.pribedex.mobile.app.core.data.logInfo.local

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.pribedex.mobile.app.core.data.logInfo.local.entities.DBLogInfo

@Dao
interface LogInfoDao {
    /**
     * There is no ORDER BY, so callers must not rely on rows coming back in insertion order.
     */
    @Query("SELECT * FROM log_info")
    suspend fun getAll(): List<DBLogInfo>

    @Query("DELETE FROM log_info")
    suspend fun clearAll()

    @Upsert
    suspend fun upsert(info: DBLogInfo)
}

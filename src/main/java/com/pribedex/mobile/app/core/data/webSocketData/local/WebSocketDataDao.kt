/*
 * Declares the Room operations on the web_socket_data table: lookup by id, full listing, upsert
 * and deletes, all as suspend functions.
 */
package com.pribedex.mobile.app.core.data.webSocketData.local

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.pribedex.mobile.app.core.data.webSocketData.local.entities.DBWebSocketMessage

@Dao
interface WebSocketDataDao {
    /**
     * Yields null when no row matches.
     */
    @Query("SELECT * FROM web_socket_data WHERE id = :id")
    suspend fun getWebSocketDataById(id: Int): DBWebSocketMessage?

    @Upsert
    suspend fun upsertWebSocketData(message: DBWebSocketMessage)

    @Query("SELECT * FROM web_socket_data")
    suspend fun getAllWebSocketData(): List<DBWebSocketMessage>

    /**
     * Deleting an absent id changes nothing and raises no error.
     */
    @Query("DELETE FROM web_socket_data WHERE id = :id")
    suspend fun deleteWebSocketDataById(id: Int)

    @Query("DELETE FROM web_socket_data")
    suspend fun deleteAllWebSocketData()
}

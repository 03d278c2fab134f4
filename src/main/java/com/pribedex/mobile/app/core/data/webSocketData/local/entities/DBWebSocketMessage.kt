package com.pribedex.mobile.app.core.data.webSocketData.local.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One stored web socket message per id (table web_socket_data).
 */
@Entity(tableName = "web_socket_data")
data class DBWebSocketMessage(
    @PrimaryKey @ColumnInfo(name = "id") val messageId: Int,
    @ColumnInfo(name = "data") val messageData: String,
)

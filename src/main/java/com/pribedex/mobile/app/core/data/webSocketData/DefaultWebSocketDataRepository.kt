/*
 * Reads stored WebSocket messages through WebSocketDataDao and turns each database row into a
 * WebSocketMessage that carries its id and data.
 */
package com.pribedex.mobile.app.core.data.webSocketData

import com.pribedex.mobile.app.core.data.webSocketData.local.WebSocketDataDao
import com.pribedex.mobile.app.core.domain.webSocketData.WebSocketDataRepository
import com.pribedex.mobile.app.core.domain.webSocketData.models.WebSocketMessage
import javax.inject.Inject

/**
 * Default implementation of [WebSocketDataRepository] that uses a DAO to interact
 * with the database.
 */
class DefaultWebSocketDataRepository @Inject constructor(
    val dao: WebSocketDataDao,
) : WebSocketDataRepository {

    suspend fun getAllWebSocketData(): List<WebSocketMessage> {
        // Keeps the DAO's row order. An empty table yields an empty list.
        return dao.getAllWebSocketData().map { dbMessage ->
            WebSocketMessage(dbMessage.messageId, dbMessage.messageData)
        }
    }

    suspend fun getWebSocketDataById(id: Int): WebSocketMessage? {
        // Returns null when no row has the given id.
        return dao.getWebSocketDataById(id)?.let { dbMessage ->
            WebSocketMessage(dbMessage.messageId, dbMessage.messageData)
        }
    }
}

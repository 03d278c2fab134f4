/*
 * Stores a domain WebSocketMessage by converting it into a DBWebSocketMessage and passing it
 * straight to the repository's dao upsert call.
 */
package com.pribedex.mobile.app.core.domain.webSocketData.usecases

import com.pribedex.mobile.app.core.data.webSocketData.DefaultWebSocketDataRepository
import com.pribedex.mobile.app.core.data.webSocketData.local.entities.DBWebSocketMessage
import com.pribedex.mobile.app.core.domain.webSocketData.models.WebSocketMessage
import javax.inject.Inject

/**
 * a use case for storing webSocket data.
 */
class StoreWebSocketDataUseCase @Inject constructor(
    private val repository: DefaultWebSocketDataRepository
) {
    /**
     * The id and data are passed by position, so their order must match DBWebSocketMessage's
     * constructor parameters.
     */
    suspend operator fun invoke(message: WebSocketMessage) =
        repository.dao.upsertWebSocketData(DBWebSocketMessage(message.id, message.data))
}

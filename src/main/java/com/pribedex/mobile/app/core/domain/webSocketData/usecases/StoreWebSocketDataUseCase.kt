package com.pribedex.mobile.app.core.domain.webSocketData.usecases

import com.pribedex.mobile.app.core.data.webSocketData.DefaultWebSocketDataRepository

/**
 * a use case for storing webSocket data.
 */
class StoreWebSocketDataUseCase(
    private val repository: DefaultWebSocketDataRepository
) {
}

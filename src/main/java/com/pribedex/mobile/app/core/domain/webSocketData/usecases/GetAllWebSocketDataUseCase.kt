package com.pribedex.mobile.app.core.domain.webSocketData.usecases

import com.pribedex.mobile.app.core.data.webSocketData.DefaultWebSocketDataRepository
import kotlinx.coroutines.flow.flowOf

/**
 * a use case that gets all the webSocket data.
 */
class GetAllWebSocketDataUseCase(
    private val repository: DefaultWebSocketDataRepository
) {
    /**
     * @return a flow of all the webSocket data.
     */
    suspend operator fun invoke() = flowOf(repository.getAllWebSocketData())
}

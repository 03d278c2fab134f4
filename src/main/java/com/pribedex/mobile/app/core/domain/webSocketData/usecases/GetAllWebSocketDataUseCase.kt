package com.pribedex.mobile.app.core.domain.webSocketData.usecases

import com.pribedex.mobile.app.core.data.webSocketData.DefaultWebSocketDataRepository
import kotlinx.coroutines.flow.flowOf
import javax.inject.Inject

/**
 * a use case that gets all the webSocket data.
 */
class GetAllWebSocketDataUseCase @Inject constructor(
    private val repository: DefaultWebSocketDataRepository
) {
    /**
     * @return a flow of all the webSocket data.
     */
    suspend operator fun invoke() = flowOf(repository.getAllWebSocketData())
}

package com.pribedex.mobile.app.core.domain.webSocketData.usecases

import com.pribedex.mobile.app.core.data.webSocketData.DefaultWebSocketDataRepository
import kotlinx.coroutines.flow.flowOf
import javax.inject.Inject

/**
 * a use case that gets a webSocket data by the ID.
 */
class GetWebSocketDataByIDUseCase @Inject constructor(
    private val repository: DefaultWebSocketDataRepository
) {
    /**
     * @return a flow of webSocket data by the Id.
     */
    suspend operator fun invoke(id:Int) = flowOf(repository.getWebSocketDataById(id))
}

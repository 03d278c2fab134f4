package com.pribedex.mobile.app.core.domain.webSocketData.usecases

import com.pribedex.mobile.app.core.data.webSocketData.DefaultWebSocketDataRepository
import javax.inject.Inject

/**
 * a use case for deleting all the webSocket data.
 *
 */
class RemoveAllWebSocketDataUseCase @Inject constructor(
    private  val repository: DefaultWebSocketDataRepository
){
    suspend operator fun invoke() = repository.dao.deleteAllWebSocketData()
}

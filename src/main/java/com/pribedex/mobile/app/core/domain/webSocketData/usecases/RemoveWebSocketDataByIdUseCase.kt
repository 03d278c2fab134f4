package com.pribedex.mobile.app.core.domain.webSocketData.usecases

import com.pribedex.mobile.app.core.data.webSocketData.DefaultWebSocketDataRepository
import javax.inject.Inject

/**
 * a use case for deleting a webSocket data by ID.
 *
 */
class RemoveWebSocketDataByIdUseCase @Inject constructor(
    private  val repository: DefaultWebSocketDataRepository
){
    suspend operator fun invoke(id: Int) = repository.dao.deleteWebSocketDataById(id)
}

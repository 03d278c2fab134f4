package com.pribedex.mobile.app.core.domain.webSocketData.usecases

import com.pribedex.mobile.app.core.data.webSocketData.DefaultWebSocketDataRepository

/**
 * a use case for deleting a webSocket data by ID.
 *
 */
class RemoveWebSocketDataByIdUseCase (
    private  val repository: DefaultWebSocketDataRepository
){
}

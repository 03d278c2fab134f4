package com.pribedex.mobile.app.core.domain.webSocketData.usecases

import com.pribedex.mobile.app.core.data.webSocketData.DefaultWebSocketDataRepository

/**
 * a use case for deleting all the webSocket data.
 *
 */
class RemoveAllWebSocketDataUseCase (
    private  val repository: DefaultWebSocketDataRepository
){
}

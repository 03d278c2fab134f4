package com.pribedex.mobile.app.core.domain.webSocketData.usecases

/**
 * a use case for the total number of webSocket data.
 */
class GetWebSocketDataCountUseCase {

}

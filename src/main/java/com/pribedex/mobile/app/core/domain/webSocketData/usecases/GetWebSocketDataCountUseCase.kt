package com.pribedex.mobile.app.core.domain.webSocketData.usecases

import javax.inject.Inject

/**
 * a use case for the total number of webSocket data.
 */
class GetWebSocketDataCountUseCase @Inject constructor() {

}

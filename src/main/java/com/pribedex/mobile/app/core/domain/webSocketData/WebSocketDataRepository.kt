package com.pribedex.mobile.app.core.domain.webSocketData

/**
 * Repository for webSocket data.
 */
interface WebSocketDataRepository {


}

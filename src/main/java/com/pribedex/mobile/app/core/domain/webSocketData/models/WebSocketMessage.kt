/*
 * Domain message that pairs an integer id with a string payload.
 */
package com.pribedex.mobile.app.core.domain.webSocketData.models

data class WebSocketMessage(
    val id:Int,
    val data:String
)

package com.pribedex.mobile.app.feature.drive.ui

/**
 * One line of the bypass debug log: when it was logged, what, and of which kind.
 */
data class DebugMessage(val timestamp: String, val message: String, val type: DebugMessageType)

enum class DebugMessageType { RESPONSE, NETWORK_ERROR, SERVER_ERROR }

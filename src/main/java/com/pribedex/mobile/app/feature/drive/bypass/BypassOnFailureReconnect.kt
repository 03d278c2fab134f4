/*
 * Retries the delegate's socket connection and does nothing else.
 */
package com.pribedex.mobile.app.feature.drive.bypass

internal class BypassOnFailureReconnect(private val delegate: BypassWebSocketDelegate) {
    suspend fun run() {
        delegate.retryConnection()
    }
}

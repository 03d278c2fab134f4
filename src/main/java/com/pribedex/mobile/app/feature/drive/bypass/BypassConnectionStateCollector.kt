/*
 * Reacts to each combined snapshot of connection status, bypass state and processing flag. It
 * fires pending enter callbacks, resumes sending stored messages, or tears the whole session down.
 */
package com.pribedex.mobile.app.feature.drive.bypass

import android.util.Log
import com.pribedex.mobile.app.core.data.common.websocket.ConnectionState
import com.pribedex.mobile.app.core.data.common.websocket.WebSocketConnectionStatus
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.update

internal class BypassConnectionStateCollector(private val delegate: BypassWebSocketDelegate) {
    suspend fun run(status: WebSocketConnectionStatus, state: BypassState, shouldReset: Boolean) {
        val currentStatus = status
        val currentBypassState = state
        val shouldResetSnapshot = shouldReset

        // The enter callbacks fire only on a connected or failed status. Each callback clears its
        // own flag, so a later emission does not fire it again.
        if (currentStatus.isConnected() || currentStatus.isFailed()) {
            val siteState = currentBypassState.siteState
            if (siteState.didJustEnterSite) {
                siteState.onSiteEnterCallback?.invoke()
            }
        }

        if (currentStatus.isConnected() || currentStatus.isFailed()) {
            val siteState = currentBypassState.siteState
            if (siteState.didJustEnterSatelliteWim) {
                siteState.onSatelliteWimEnterCallback?.invoke()
            }
        }

        // Stored messages are resent only on a connected status, never on a failed one.
        if (currentStatus.isConnected()) {
            val state = currentBypassState.connectionState
            if (state.hasStoredMessagesToSend) {
                Log.d("BypassWebSocketDelegate", "WebSocket is connected, resume sending stored messages")
                delegate.sendCurrentSiteMessages()
            }
        }

        // shouldReset is the isProcessing flag from the combine, so a reset happens only while
        // processing. Setting it false first means the emissions caused by the updates below skip
        // this block.
        if (shouldResetSnapshot && (currentStatus.status == ConnectionState.CLOSED || currentStatus.isFailed())) {
            Log.i("BypassWebSocketDelegate", "resetting web socket State")
            delegate.isProcessing.update { false }
            // Only the internet availability survives the reset
            delegate.connectionState.update {
                WebSocketConnectionStatus(isInternetAvailable = delegate.connectionState.value.isInternetAvailable)
            }
            delegate.bypassState.update { BypassState() }
            // cancelChildren stops the jobs launched in both scopes for the old session, but
            // leaves the scopes themselves usable for the next one.
            delegate.scope.coroutineContext.cancelChildren()
            delegate.jobScheduler.scope.coroutineContext.cancelChildren()
        }
    }
}

/*
 * Records internet availability on the connection status for each network update. It retries the
 * socket when the connection has failed and internet is back.
 */
package com.pribedex.mobile.app.feature.drive.bypass

import com.pribedex.mobile.app.core.data.util.network.NetworkStatus
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class BypassNetworkStatusCollector(private val delegate: BypassWebSocketDelegate) : FlowCollector<NetworkStatus> {
    override suspend fun emit(value: NetworkStatus) {
        val networkStatus = value

        delegate.connectionState.update { status ->
            status.copy(isInternetAvailable = networkStatus.hasInternet)
        }

        // This reads the value after the update above, so the check sees the new availability
        // flag.
        if (delegate.connectionState.value.isFailed() && networkStatus.hasInternet) {
            delegate.retryConnection()
        }
    }
}

/*
 * Feeds every network status from the monitor into the network status collector.
 */
package com.pribedex.mobile.app.feature.drive.bypass

internal class BypassNetworkMonitorCollector(private val delegate: BypassWebSocketDelegate) {
    suspend fun run() {
        delegate.networkMonitor.observe().collect(BypassNetworkStatusCollector(delegate))
    }
}

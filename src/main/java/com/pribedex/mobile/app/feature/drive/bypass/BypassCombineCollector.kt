/*
 * Combines the delegate's connection status, bypass state and processing flag, and runs the
 * connection-state collector on every combined emission until cancelled.
 */
package com.pribedex.mobile.app.feature.drive.bypass

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

internal class BypassCombineCollector(private val delegate: BypassWebSocketDelegate) {
    suspend fun run() {
        combine(
            delegate.connectionState,
            delegate.bypassState,
            delegate.isProcessing,
            BypassConnectionStateCollector(delegate)::run
        ).collect()
    }
}

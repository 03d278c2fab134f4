/*
 * Contract for watching network status as a flow, so callers can use a system-backed monitor or a
 * fixed one.
 */
package com.pribedex.mobile.app.core.data.util.network.monitor.availability

import com.pribedex.mobile.app.core.data.util.network.NetworkStatus
import kotlinx.coroutines.flow.Flow

public interface NetworkAvailabilityMonitor {

    /**
     * Observe a [Flow] of [NetworkStatus].
     */
    public fun observe(): Flow<NetworkStatus>
}

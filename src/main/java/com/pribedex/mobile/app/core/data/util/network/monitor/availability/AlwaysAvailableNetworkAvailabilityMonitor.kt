/*
 * A network monitor that never queries the device and always reports an online, unmetered
 * connection.
 */
package com.pribedex.mobile.app.core.data.util.network.monitor.availability

import com.pribedex.mobile.app.core.data.util.network.NetworkStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import javax.inject.Inject

public class AlwaysAvailableNetworkAvailabilityMonitor @Inject constructor() : NetworkAvailabilityMonitor {

    /**
     * Built once. Each collector gets this single status, and then the flow completes.
     */
    private val networkStatusFlow: Flow<NetworkStatus> =
        flowOf(NetworkStatus(hasInternet = true, isMeteredConnection = false))

    override fun observe(): Flow<NetworkStatus> = networkStatusFlow
}

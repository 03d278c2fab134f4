package com.pribedex.mobile.app.core.data.util.network.monitor.connectivity

import kotlinx.coroutines.flow.Flow

/**
 * Contract for the connectivity monitoring
 */
interface NetworkConnectivityMonitor {

    /** Connectivity state value */
    val connectivityFlow: Flow<Boolean>
}

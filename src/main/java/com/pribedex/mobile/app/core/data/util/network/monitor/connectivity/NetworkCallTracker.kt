package com.pribedex.mobile.app.core.data.util.network.monitor.connectivity

/**
 * Contract for tracking network call state
 */
interface NetworkCallTracker {

    /** Method for update [NetworkCallConnectivityMonitor.connectivityFlow] value */
    fun setConnected(connected: Boolean)
}

/*
 * Fake availability source for tests: observe returns one StateFlow held in the companion object,
 * so every instance and collector sees the same status, and a test changes what subscribers get by
 * setting its value.
 */
package com.pribedex.mobile.app.core.data.util.network.testing

import com.pribedex.mobile.app.core.data.util.network.NetworkStatus
import com.pribedex.mobile.app.core.data.util.network.monitor.availability.NetworkAvailabilityMonitor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import javax.inject.Inject

class TestNetworkAvailabilityMonitor @Inject constructor() : NetworkAvailabilityMonitor {

    override fun observe(): Flow<NetworkStatus> {
        return availabilityFlow
    }

    /**
     * Being in the companion, the flow outlives any single test, so a test that changes it must
     * set it back or later tests start from its last value.
     */
    companion object {
        // Initial state is true.
        val availabilityFlow = MutableStateFlow(NetworkStatus(
            hasInternet = true,
            isMeteredConnection = false
        ))
    }

}

package com.pribedex.mobile.app.core.data.util.network.testing

import com.pribedex.mobile.app.core.data.util.network.monitor.connectivity.NetworkConnectivityMonitor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import org.jetbrains.annotations.TestOnly
import javax.inject.Inject

@TestOnly
class TestNetworkConnectivityMonitor @Inject constructor() : NetworkConnectivityMonitor {
    /**
     * Should not be null, and declared with an initial value - Hot Flow assignment
     */
    override val connectivityFlow: Flow<Boolean> get() = connectedState

    companion object {
        /**
         * Shared by all instances. Assigning the value it already holds emits nothing, since
         * StateFlow skips equal values.
         */
        val connectedState: MutableStateFlow<Boolean> = MutableStateFlow(true)
    }
}

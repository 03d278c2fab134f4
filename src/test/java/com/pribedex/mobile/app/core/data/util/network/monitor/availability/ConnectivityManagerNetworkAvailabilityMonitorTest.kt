/*
 * Builds the monitor on Robolectric's shadow ConnectivityManager and drives it two ways: by
 * setting shadow capabilities and by calling the registered callbacks directly. observe() is
 * collected into a list on an unconfined test dispatcher, so runCurrent brings each emission into
 * seen before the asserts. The collector runs in backgroundScope, so runTest cancels it at the
 * end.
 */
package com.pribedex.mobile.app.core.data.util.network.monitor.availability

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import com.pribedex.mobile.app.core.data.util.network.NetworkStatus
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

// Drive mode and the bypass websocket follow internet availability: a validated, unsuspended network, and whether it is metered.
@RunWith(RobolectricTestRunner::class)
class ConnectivityManagerNetworkAvailabilityMonitorTest {

    private val connectivityManager =
        ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!

    @Test
    fun `status starts from the active network and follows network callbacks`() = runTest {
        // Robolectric provides a default active network.
        val network = connectivityManager.activeNetwork!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // Internet, validated and not suspended, but without NOT_METERED, so the network counts as
        // metered.
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED)
        shadowOf(connectivityManager).setNetworkCapabilities(network, capabilities)
        val dispatcher = UnconfinedTestDispatcher(testScheduler)
        val monitor = ConnectivityManagerNetworkAvailabilityMonitor(connectivityManager, dispatcher, backgroundScope)
        val seen = mutableListOf<NetworkStatus>()
        backgroundScope.launch(dispatcher) { monitor.observe().toList(seen) }
        runCurrent()
        // Exactly one status is emitted from the active network before any callback fires.
        assertEquals(listOf(NetworkStatus(hasInternet = true, isMeteredConnection = true)), seen)

        val callbacks = shadowOf(connectivityManager).networkCallbacks
        // The monitor registers two callbacks. Every one is invoked, so the test does not depend
        // on which callback handles which event.
        assertEquals(2, callbacks.size)
        callbacks.forEach { it.onLost(network) }
        runCurrent()
        // After onLost there is no internet, and the metered flag keeps its earlier value.
        assertEquals(NetworkStatus(hasInternet = false, isMeteredConnection = true), seen.last())

        callbacks.forEach { it.onAvailable(network) }
        runCurrent()
        // After onAvailable, with capabilities unchanged, the monitor reports an unmetered
        // connection, so on this path the flag is not taken from the NOT_METERED capability.
        assertEquals(NetworkStatus(hasInternet = true, isMeteredConnection = false), seen.last())
    }

    @Test
    fun `an active network without validated internet counts as none`() = runTest {
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
        // INTERNET and NOT_METERED without VALIDATED gives hasInternet false and an unmetered
        // connection.
        shadowOf(connectivityManager).setNetworkCapabilities(connectivityManager.activeNetwork, capabilities)
        val dispatcher = UnconfinedTestDispatcher(testScheduler)
        val monitor = ConnectivityManagerNetworkAvailabilityMonitor(connectivityManager, dispatcher, backgroundScope)
        val seen = mutableListOf<NetworkStatus>()
        backgroundScope.launch(dispatcher) { monitor.observe().toList(seen) }
        runCurrent()
        assertEquals(listOf(NetworkStatus(hasInternet = false, isMeteredConnection = false)), seen)
    }
}

/*
 * Watches Android connectivity and publishes a NetworkStatus flow. Two callback flows share the
 * same registration logic: one watches for validated, non-suspended internet and the other for
 * unmetered networks. Their latest booleans are combined, de-duplicated and shared in the
 * application scope. Sharing starts with the first collector and replays the last status to new
 * ones. It stops two seconds after the last collector leaves, which unregisters both callbacks.
 */
package com.pribedex.mobile.app.core.data.util.network.monitor.availability

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import androidx.annotation.RequiresApi
import com.pribedex.mobile.app.core.data.util.network.NetworkStatus
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel.Factory.CONFLATED
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.shareIn
import com.pribedex.mobile.app.core.common.di.ApplicationScope
import com.pribedex.mobile.app.core.common.di.PrePassDispatchers
import com.pribedex.mobile.app.core.common.di.Dispatcher
import javax.inject.Inject

/**
 * Singleton, so all observers share one pair of system callbacks instead of each registering its
 * own.
 */
@Singleton
public class ConnectivityManagerNetworkAvailabilityMonitor @Inject constructor(
    private val connectivityManager: ConnectivityManager,
    @Dispatcher(PrePassDispatchers.IO) dispatcher: CoroutineDispatcher,
    @ApplicationScope private val appScope: CoroutineScope,
) : NetworkAvailabilityMonitor {

    /**
     * See [ConnectivityManager] NetworkRequest Javadoc for the [NetworkCapabilities] that define
     * an INTERNET connection.
     */

    @RequiresApi(Build.VERSION_CODES.P)
    private val requiredCapabilities = listOf(
        NetworkCapabilities.NET_CAPABILITY_INTERNET,
        NetworkCapabilities.NET_CAPABILITY_VALIDATED,
        NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED,
    )

    /**
     * Listen to NET_CAPABILITY_NOT_METERED [NetworkCapabilities] to determine if an active internet
     * connection is metered.
     */
    @RequiresApi(Build.VERSION_CODES.P)
    private val meteredCapabilities = listOf(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)

    /**
     * A flow that tracks [NetworkCapabilities] for a given set of [requiredCapabilities].
     */
    @RequiresApi(Build.VERSION_CODES.P)
    private val requiredFlow: Flow<Boolean> =
        isNetworkAvailable(*requiredCapabilities.toIntArray())
            .flowOn(dispatcher)
            .buffer(CONFLATED)

    /**
     * A flow that tracks [NetworkCapabilities] for a given set of [meteredCapabilities].
     */
    @RequiresApi(Build.VERSION_CODES.P)
    private val meteredFlow: Flow<Boolean> =
        isNetworkAvailable(*meteredCapabilities.toIntArray())
            .flowOn(dispatcher)
            .buffer(CONFLATED)

    /**
     * A Flow of [NetworkStatus] for both [requiredFlow] and [meteredFlow].
     */
    private val availability: SharedFlow<NetworkStatus> =
        requiredFlow.combine(meteredFlow) { hasInternet, notMetered ->
            NetworkStatus(hasInternet = hasInternet, isMeteredConnection = !notMetered)
        }
            .distinctUntilChanged()
            .buffer(CONFLATED)
            .shareIn(
                scope = appScope,
                started = SharingStarted.WhileSubscribed(2000),
                replay = 1,
            )

    /**
     * Returns the same shared flow on every call. Collecting it, not calling this, is what
     * registers the callbacks.
     */
    override fun observe(): Flow<NetworkStatus> = availability

    /**
     * Emits whether a network with all of the given [capabilities] is available, starting with the
     * state of the active network.
     */
    private fun isNetworkAvailable(vararg capabilities: Int): Flow<Boolean> = callbackFlow {
        val callback = object : ConnectivityManager.NetworkCallback() {
            // Tracks each network that currently matches the request, so losing one of several
            // matching networks is not reported as offline.
            private val networks = mutableSetOf<Network>()

            override fun onAvailable(network: Network) {
                networks.add(network)
                // Any newly available matching network means true, whatever was lost before.
                channel.trySend(true)
            }

            // Sends false only when the set empties. With two matching networks, losing one still
            // sends true.
            override fun onLost(network: Network) {
                networks.remove(network)
                channel.trySend(networks.isNotEmpty())
            }
        }

        // The request requires every listed capability, so only networks having all of them reach
        // the callback.
        val builder = NetworkRequest.Builder()
        for (capability in capabilities) {
            builder.addCapability(capability)
        }
        connectivityManager.registerNetworkCallback(builder.build(), callback)

        // Callbacks only announce changes, so the active network is checked once. No active
        // network or no capabilities means false.
        val isAvailable = connectivityManager.activeNetwork
            ?.let { connectivityManager.getNetworkCapabilities(it) }
            ?.let { networkCapabilities -> capabilities.all { networkCapabilities.hasCapability(it) } }
            ?: false
        // Each flow sends this immediately. Combine needs one value from each flow, so this lets
        // it emit a status without waiting for a connectivity change.
        channel.trySend(isAvailable)

        // Keeps the flow open until collection is cancelled, then unregisters the callback so the
        // system stops calling it.
        awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
    }
}

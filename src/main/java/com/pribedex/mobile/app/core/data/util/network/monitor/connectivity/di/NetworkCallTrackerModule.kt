/*
 * Tells Hilt, in the app-wide singleton component, to satisfy every request for NetworkCallTracker
 * with an injected NetworkCallConnectivityMonitor, so callers get that implementation without
 * building it.
 */
package com.pribedex.mobile.app.core.data.util.network.monitor.connectivity.di

import dagger.Module
import dagger.hilt.InstallIn
import com.pribedex.mobile.app.core.data.util.network.monitor.connectivity.NetworkCallTracker
import com.pribedex.mobile.app.core.data.util.network.monitor.connectivity.NetworkCallConnectivityMonitor
import dagger.hilt.components.SingletonComponent
import dagger.Binds

@Module
@InstallIn(SingletonComponent::class)
interface NetworkCallTrackerModule {
    @Binds
    fun bindNetworkCallTracker(monitor: NetworkCallConnectivityMonitor): NetworkCallTracker
}

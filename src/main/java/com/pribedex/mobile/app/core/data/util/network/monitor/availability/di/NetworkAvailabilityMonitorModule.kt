/*
 * Binds ConnectivityManagerNetworkAvailabilityMonitor as the singleton-wide
 * NetworkAvailabilityMonitor.
 */
package com.pribedex.mobile.app.core.data.util.network.monitor.availability.di

import dagger.Module
import dagger.hilt.InstallIn
import com.pribedex.mobile.app.core.data.util.network.monitor.availability.NetworkAvailabilityMonitor
import com.pribedex.mobile.app.core.data.util.network.monitor.availability.ConnectivityManagerNetworkAvailabilityMonitor
import dagger.hilt.components.SingletonComponent
import dagger.Binds

/**
 * The connectivity manager's view of the network answers for availability.
 */
@Module
@InstallIn(SingletonComponent::class)
internal interface NetworkAvailabilityMonitorModule {
    /**
     * Hilt supplies the argument from ConnectivityManagerNetworkAvailabilityMonitor's own
     * injectable constructor, so this abstract method needs no body.
     */
    @Binds
    fun bindNetworkAvailabilityMonitor(monitor: ConnectivityManagerNetworkAvailabilityMonitor): NetworkAvailabilityMonitor
}

/*
 * Binds the production PlayServicesAvailabilityMonitor in the app-wide singleton component, so any
 * injection of the interface receives DefaultPlayServicesAvailabilityMonitor unless a test module
 * replaces this one.
 */
package com.pribedex.mobile.app.core.googleplay.di

import com.pribedex.mobile.app.core.googleplay.DefaultPlayServicesAvailabilityMonitor
import com.pribedex.mobile.app.core.googleplay.PlayServicesAvailabilityMonitor
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface PlayServicesAvailabilityMonitorModule {
    @Binds
    fun bindPlayServicesAvailabilityMonitor(monitor: DefaultPlayServicesAvailabilityMonitor): PlayServicesAvailabilityMonitor
}

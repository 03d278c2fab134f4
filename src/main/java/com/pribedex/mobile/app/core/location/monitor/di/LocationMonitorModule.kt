/*
 * Hilt module installed in the singleton component that binds LocationMonitor to
 * LocationWithPredictionMonitor, so every injection of LocationMonitor receives that
 * prediction-capable implementation.
 */
package com.pribedex.mobile.app.core.location.monitor.di

import com.pribedex.mobile.app.core.location.monitor.LocationMonitor
import com.pribedex.mobile.app.core.location.monitor.prediction.LocationWithPredictionMonitor
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface LocationMonitorModule {
    @Binds
    fun bindLocationMonitor(monitor: LocationWithPredictionMonitor): LocationMonitor
}

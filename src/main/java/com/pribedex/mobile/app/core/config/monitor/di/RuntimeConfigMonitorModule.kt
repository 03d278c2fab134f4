/*
 * Binds the RuntimeConfigMonitor interface to FirebaseRuntimeConfigMonitor in the application-wide
 * singleton component.
 */
package com.pribedex.mobile.app.core.config.monitor.di

import com.pribedex.mobile.app.core.config.monitor.FirebaseRuntimeConfigMonitor
import com.pribedex.mobile.app.core.config.monitor.RuntimeConfigMonitor
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Hilt module for RuntimeConfigMonitor.
 */
@Module
@InstallIn(SingletonComponent::class)
internal interface RuntimeConfigMonitorModule {
    @Binds
    @Singleton
    fun bindRuntimeConfigMonitor(monitor: FirebaseRuntimeConfigMonitor): RuntimeConfigMonitor
}

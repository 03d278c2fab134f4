/*
 * Hilt module in the singleton component that binds LifecycleMonitor to
 * EventObserverLifecycleMonitor, so every LifecycleMonitor injection receives that implementation.
 */
package com.pribedex.mobile.app.core.lifecycle.monitor.di

import com.pribedex.mobile.app.core.lifecycle.monitor.EventObserverLifecycleMonitor
import com.pribedex.mobile.app.core.lifecycle.monitor.LifecycleMonitor
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface LifecycleMonitorModule {
    @Binds
    fun bindLifecycleMonitor(monitor: EventObserverLifecycleMonitor): LifecycleMonitor
}

/*
 * Binds the PermissionMonitor interface to DefaultPermissionMonitor in the singleton component, so
 * anything injecting PermissionMonitor receives that implementation.
 */
package com.pribedex.mobile.app.core.permissions.monitor.di

import com.pribedex.mobile.app.core.permissions.monitor.DefaultPermissionMonitor
import com.pribedex.mobile.app.core.permissions.monitor.PermissionMonitor
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt module for the permission monitor.
 */
@Module
@InstallIn(SingletonComponent::class)
interface PermissionMonitorModule {
    @Binds
    fun bindPermissionMonitor(monitor: DefaultPermissionMonitor): PermissionMonitor
}

package com.pribedex.mobile.app.core.permissions.monitor.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent

/**
 * Hilt module for the permission monitor.
 */
@Module
@InstallIn(ActivityRetainedComponent::class)
interface PermissionMonitorModule

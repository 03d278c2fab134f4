package com.pribedex.mobile.app.core.performance.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Provides dependencies of [PerformanceMonitor]
 */
@Module
@InstallIn(SingletonComponent::class)
class DevicePerformanceModule

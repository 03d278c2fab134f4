package com.pribedex.mobile.app.core.config.monitor.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt module for RuntimeConfigMonitor.
 */
@Module
@InstallIn(SingletonComponent::class)
interface RuntimeConfigMonitorModule

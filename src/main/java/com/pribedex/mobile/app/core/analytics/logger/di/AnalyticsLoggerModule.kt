package com.pribedex.mobile.app.core.analytics.logger.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt module installed in SingletonComponent, so its bindings last as long as the application.
 */
@Module
@InstallIn(SingletonComponent::class)
interface AnalyticsLoggerModule

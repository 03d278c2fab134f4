package com.pribedex.mobile.app.core.analytics.logger.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt module installed in SingletonComponent, the application-wide component.
 */
@Module
@InstallIn(SingletonComponent::class)
class DatadogModule

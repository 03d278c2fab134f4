/*
 * Binds the AnalyticsLogger interface to FusedAnalyticsLogger for the singleton component, so any
 * class injecting AnalyticsLogger receives the FusedAnalyticsLogger binding.
 */
package com.pribedex.mobile.app.core.analytics.logger.di

import com.pribedex.mobile.app.core.analytics.common.logger.AnalyticsLogger
import com.pribedex.mobile.app.core.analytics.logger.FusedAnalyticsLogger
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface AnalyticsLoggerModule {
    @Binds
    fun bindAnalyticsLogger(logger: FusedAnalyticsLogger): AnalyticsLogger
}

/*
 * Registers, in the application-wide Hilt component, which AnalyticsHelper implementation callers
 * receive.
 */
package com.pribedex.mobile.app.core.analytics.helper.di

import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.analytics.helper.PrePassAnalyticsHelper
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Binds PrePassAnalyticsHelper; Hilt tests replace it with TestAnalyticsHelperModule.
 */
@Module
@InstallIn(SingletonComponent::class)
interface AnalyticsHelperModule {
    @Binds
    @Singleton
    fun bindAnalyticsHelper(helper: PrePassAnalyticsHelper): AnalyticsHelper
}

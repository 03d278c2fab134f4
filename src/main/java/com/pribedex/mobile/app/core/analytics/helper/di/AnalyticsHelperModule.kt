package com.pribedex.mobile.app.core.analytics.helper.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Binds nothing itself; Hilt tests replace it with TestAnalyticsHelperModule.
 */
@Module
@InstallIn(SingletonComponent::class)
interface AnalyticsHelperModule

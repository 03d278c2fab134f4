package com.pribedex.mobile.app.core.analytics.logger.di

import com.pribedex.mobile.app.core.analytics.common.EnrollmentFlowProvider
import com.pribedex.mobile.app.core.analytics.logger.DefaultEnrollmentFlowProvider
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Installed in SingletonComponent, so the activity that sets the flag and the analytics loggers
 * that read it share one provider.
 */
@InstallIn(SingletonComponent::class)
@Module
class DefaultEnrollmentFlowProviderModule {
    @Provides
    @Singleton
    fun provideEnrollmentFlowProvider(): EnrollmentFlowProvider = DefaultEnrollmentFlowProvider()
}

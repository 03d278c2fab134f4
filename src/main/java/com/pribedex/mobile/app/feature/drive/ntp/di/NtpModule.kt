package com.pribedex.mobile.app.feature.drive.ntp.di

import com.pribedex.mobile.app.core.common.di.Dispatcher
import com.pribedex.mobile.app.core.common.di.PrePassDispatchers
import com.pribedex.mobile.app.core.data.ntp.DefaultNtpRepository
import com.pribedex.mobile.app.feature.drive.ntp.DefaultNtpRefresher
import com.pribedex.mobile.app.feature.drive.ntp.DefaultNtpService
import com.pribedex.mobile.app.feature.drive.ntp.NtpService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Hilt module installed in the singleton component; it provides the NTP service.
 */
@Module
@InstallIn(SingletonComponent::class)
class NtpModule {
    /**
     * Each call builds a fresh refresher over the given repository and wraps it in a new service.
     */
    @Provides
    fun provideNtpService(
        repository: DefaultNtpRepository,
        @Dispatcher(PrePassDispatchers.IO) dispatcher: CoroutineDispatcher,
    ): NtpService = DefaultNtpService(DefaultNtpRefresher(repository))
}

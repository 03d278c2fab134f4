/*
 * Binds TspHeartbeatRepository to DefaultTspHeartbeatRepository as a singleton, so injected
 * consumers share one instance; test builds swap this module for a fake through TestInstallIn.
 */
package com.pribedex.mobile.app.core.data.heartbeat.di

import com.pribedex.mobile.app.core.data.heartbeat.DefaultTspHeartbeatRepository
import com.pribedex.mobile.app.core.domain.heartbeat.TspHeartbeatRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
interface TspHeartbeatRepositoryModule {
    @Binds
    @Singleton
    fun bindsTspHeartbeatRepository(
        repository: DefaultTspHeartbeatRepository
    ): TspHeartbeatRepository
}

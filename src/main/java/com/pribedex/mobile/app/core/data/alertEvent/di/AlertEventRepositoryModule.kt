/*
 * Binds DefaultAlertEventRepository as the app-wide AlertEventRepository, so callers inject only
 * the interface.
 */
package com.pribedex.mobile.app.core.data.alertEvent.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import com.pribedex.mobile.app.core.domain.alertEvent.AlertEventRepository
import com.pribedex.mobile.app.core.data.alertEvent.DefaultAlertEventRepository
import dagger.Binds

/**
 * Tests swap it out with TestAlertEventRepositoryModule.
 */
@InstallIn(SingletonComponent::class)
@Module
interface AlertEventRepositoryModule {
    @Binds
    fun bindAlertEventRepository(repository: DefaultAlertEventRepository): AlertEventRepository
}

/*
 * Binds the AlertsInRangeRepository interface to DefaultAlertsInRangeRepository in the singleton
 * component.
 */
package com.pribedex.mobile.app.core.data.alert.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import com.pribedex.mobile.app.core.domain.alert.AlertsInRangeRepository
import com.pribedex.mobile.app.core.data.alert.DefaultAlertsInRangeRepository
import dagger.Binds

/**
 * Installed in the singleton component.
 */
@Module
@InstallIn(SingletonComponent::class)
interface AlertRepositoryModule {
    /**
     * Neither this binding nor DefaultAlertsInRangeRepository carries a scope, so each injection
     * constructs a new repository.
     */
    @Binds
    fun bindAlertsInRangeRepository(repository: DefaultAlertsInRangeRepository): AlertsInRangeRepository
}

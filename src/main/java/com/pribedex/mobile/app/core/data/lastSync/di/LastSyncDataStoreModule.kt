package com.pribedex.mobile.app.core.data.lastSync.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt module installed in the application-wide singleton component.
 */
@InstallIn(SingletonComponent::class)
@Module
class LastSyncDataStoreModule

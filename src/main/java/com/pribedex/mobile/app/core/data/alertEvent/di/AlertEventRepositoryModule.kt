package com.pribedex.mobile.app.core.data.alertEvent.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Declares no bindings; tests swap it out with TestAlertEventRepositoryModule.
 */
@InstallIn(SingletonComponent::class)
@Module
interface AlertEventRepositoryModule

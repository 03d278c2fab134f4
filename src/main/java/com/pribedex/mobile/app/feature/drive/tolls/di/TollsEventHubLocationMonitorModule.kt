package com.pribedex.mobile.app.feature.drive.tolls.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Installed in SingletonComponent, so bindings declared here live as long as the application.
 */
@Module
@InstallIn(SingletonComponent::class)
internal interface TollsEventHubLocationMonitorModule

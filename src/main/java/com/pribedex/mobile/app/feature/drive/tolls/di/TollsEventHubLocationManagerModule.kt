package com.pribedex.mobile.app.feature.drive.tolls.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Installed in SingletonComponent, so bindings declared here get one app-wide instance scope.
 */
@Module
@InstallIn(SingletonComponent::class)
internal interface TollsEventHubLocationManagerModule

package com.pribedex.mobile.app.feature.drive.tolls.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Installed in SingletonComponent, so any binding declared here is shared for the whole app
 * lifetime.
 */
@Module
@InstallIn(SingletonComponent::class)
internal interface TollsCoordinatorModule

package com.pribedex.mobile.app.core.googleplay.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Installed in the singleton component; Hilt tests swap it out.
 */
@Module
@InstallIn(SingletonComponent::class)
interface PlayServicesAvailabilityMonitorModule

package com.pribedex.mobile.app.core.data.sites.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Declares no bindings. Hilt tests swap it for TestSitesRepositoryModule.
 */
@Module
@InstallIn(SingletonComponent::class)
interface SitesRemoteDataSourceModule

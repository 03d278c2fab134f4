/*
 * Binds the SitesRemoteDataSource interface to DefaultSitesRemoteDataSource in the Hilt singleton
 * component, so injecting the interface yields the default class.
 */
package com.pribedex.mobile.app.core.data.sites.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import com.pribedex.mobile.app.core.data.sites.remote.datasource.SitesRemoteDataSource
import com.pribedex.mobile.app.core.data.sites.remote.datasource.DefaultSitesRemoteDataSource
import dagger.Binds

/**
 * Hilt tests swap it for TestSitesRepositoryModule.
 */
@Module
@InstallIn(SingletonComponent::class)
interface SitesRemoteDataSourceModule {
    /**
     * For this binding to work, Dagger must be able to build DefaultSitesRemoteDataSource itself.
     */
    @Binds
    fun bindSitesRemoteDataSource(dataSource: DefaultSitesRemoteDataSource): SitesRemoteDataSource
}

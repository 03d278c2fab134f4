package com.pribedex.mobile.app.core.location.source.gps.di

import com.pribedex.mobile.app.core.location.source.common.LocationSource
import com.pribedex.mobile.app.core.location.source.gps.FusedLocationSource
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Installed in the singleton component, as the sources it binds are singletons.
 */
@Module
@InstallIn(SingletonComponent::class)
interface FusedLocationSourceModule {
    @Binds
    fun bindLocationSource(source: FusedLocationSource): LocationSource
}

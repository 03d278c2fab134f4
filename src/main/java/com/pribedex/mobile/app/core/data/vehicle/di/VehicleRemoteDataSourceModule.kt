/*
 * Binds the VehicleRemoteDataSource interface to DefaultVehicleRemoteDataSource across the app;
 * VehicleApiServiceModule includes this module, so installing that module also installs this
 * binding.
 */
package com.pribedex.mobile.app.core.data.vehicle.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import com.pribedex.mobile.app.core.data.vehicle.remote.datasource.VehicleRemoteDataSource
import com.pribedex.mobile.app.core.data.vehicle.remote.datasource.DefaultVehicleRemoteDataSource
import dagger.Binds

/**
 * Bindings added here are application-wide.
 */
@Module
@InstallIn(value = [SingletonComponent::class])
interface VehicleRemoteDataSourceModule {
    /**
     * Binds adds no provider code: a request for the interface receives whatever Dagger builds for
     * the default class, so that class needs a binding of its own.
     */
    @Binds
    fun bindVehicleRemoteDataSource(dataSource: DefaultVehicleRemoteDataSource): VehicleRemoteDataSource
}

package com.pribedex.mobile.app.core.data.vehicle.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Installing this module also installs the local data source bindings in the singleton component.
 */
@Module(includes = [
    VehicleLocalDataSourceModule::class
])
@InstallIn(value = [SingletonComponent::class])
object VehicleDaoModule

/*
 * Hilt module for the singleton component that takes the VehicleDao from the injected
 * PrePassDataBase and includes the local data source module, so both install together.
 */
package com.pribedex.mobile.app.core.data.vehicle.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import com.pribedex.mobile.app.core.data.vehicle.local.database.VehicleDao
import com.pribedex.mobile.app.core.data.common.PrePassDataBase
import dagger.Provides

@Module(includes = [
    VehicleLocalDataSourceModule::class
])
@InstallIn(value = [SingletonComponent::class])
object VehicleDaoModule {
    /**
     * Unscoped, so each request calls db.vehicleDao() again.
     */
    @Provides
    fun provideVehicleDao(db: PrePassDataBase): VehicleDao = db.vehicleDao()
}

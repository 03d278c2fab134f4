/*
 * Hilt module for the singleton component that turns the injected Retrofit into a VehicleService
 * implementation and, through its includes list, also installs the remote data source bindings.
 */
package com.pribedex.mobile.app.core.data.vehicle.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import com.pribedex.mobile.app.core.data.vehicle.remote.api.VehicleService
import retrofit2.Retrofit
import dagger.Provides

@Module(includes = [
    VehicleRemoteDataSourceModule::class
])
@InstallIn(value = [SingletonComponent::class])
object VehicleApiServiceModule {
    /**
     * Unscoped, so Dagger calls Retrofit.create again for each request instead of sharing one
     * instance.
     */
    @Provides
    fun provideVehicleApiService(builder: Retrofit): VehicleService = builder.create(VehicleService::class.java)
}

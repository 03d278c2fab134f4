/*
 * Maps the domain VehicleRepository interface to the data-layer DefaultVehicleRepository in the
 * singleton component, so callers depend only on the interface.
 */
package com.pribedex.mobile.app.core.data.vehicle.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import com.pribedex.mobile.app.core.domain.vehicle.VehicleRepository
import com.pribedex.mobile.app.core.data.vehicle.DefaultVehicleRepository
import dagger.Binds

/**
 * Bindings added here are application-wide.
 */
@Module
@InstallIn(value = [SingletonComponent::class])
interface VehicleRepositoryModule {
    /**
     * Any scope or construction rules come from DefaultVehicleRepository itself, because Binds
     * only forwards the request.
     */
    @Binds
    fun bindVehicleRepository(repository: DefaultVehicleRepository): VehicleRepository
}

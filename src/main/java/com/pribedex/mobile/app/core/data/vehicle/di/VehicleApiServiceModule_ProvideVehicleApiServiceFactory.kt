/*
 * Dagger factory class for the VehicleService provider method; its static helper does the same
 * work as the module, asking the given Retrofit to create a VehicleService implementation.
 */
package com.pribedex.mobile.app.core.data.vehicle.di

import com.pribedex.mobile.app.core.data.vehicle.remote.api.VehicleService
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import retrofit2.Retrofit

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class VehicleApiServiceModule_ProvideVehicleApiServiceFactory : Factory<VehicleService> {
    override fun get(): VehicleService = throw NullPointerException()

    companion object {
        // JvmStatic makes the helper a real static method on the factory class, so Java code can
        // call it without the companion.
        @JvmStatic
        fun provideVehicleApiService(builder: Retrofit): VehicleService = builder.create(VehicleService::class.java)
    }
}

/*
 * Supplies Android location services to the singleton graph: the platform LocationManager and the
 * fused location client, each built once from the application context.
 */
package com.pribedex.mobile.app.core.location.source.gps.di

import android.content.Context
import android.location.LocationManager
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object LocationSystemServicesModule {

    /**
     * The return type is left to inference from ContextCompat.getSystemService, which can yield
     * null when the service is unavailable.
     */
    @Provides
    @Singleton
    fun provideLocationManager(
        @ApplicationContext context: Context
    ) = ContextCompat.getSystemService<LocationManager>(context, LocationManager::class.java)

    @Provides
    @Singleton
    fun provideFusedLocationProviderClient(
        @ApplicationContext context: Context
    ): FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
}

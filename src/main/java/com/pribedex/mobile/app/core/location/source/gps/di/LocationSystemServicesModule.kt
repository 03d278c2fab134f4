package com.pribedex.mobile.app.core.location.source.gps.di

import android.content.Context
import android.location.LocationManager
import androidx.core.content.ContextCompat
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.scopes.ServiceScoped

@Module
@InstallIn(ServiceComponent::class)
object LocationSystemServicesModule {

    @Provides
    @ServiceScoped
    fun provideLocationManager(
        @ApplicationContext context: Context
    ) = ContextCompat.getSystemService<LocationManager>(context, LocationManager::class.java)
}

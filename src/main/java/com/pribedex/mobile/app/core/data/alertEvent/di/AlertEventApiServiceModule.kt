/*
 * Hilt module, installed in the singleton component, that turns the injected Retrofit instance
 * into one shared AlertEventApiService for the whole app.
 */
package com.pribedex.mobile.app.core.data.alertEvent.di

import com.pribedex.mobile.app.core.data.alertEvent.remote.AlertEventApiService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

@InstallIn(SingletonComponent::class)
@Module
class AlertEventApiServiceModule {

    @Provides
    @Singleton
    fun provideSiteApiService(builder: Retrofit): AlertEventApiService {
        // Retrofit builds the implementation at runtime from the annotations on the
        // AlertEventApiService interface.
        return builder.create(AlertEventApiService::class.java)
    }
}

/*
 * Supplies the singleton component with an AlertSettingsApiService by asking the injected Retrofit
 * instance to implement that interface; the binding is unscoped, so each request gets a new one.
 */
package com.pribedex.mobile.app.core.data.alertSettings.di

import com.pribedex.mobile.app.core.data.alertSettings.remote.AlertSettingsApiService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class AlertSettingsApiServiceModule {

    @Provides
    fun provideAlertSettingsApiService(builder: Retrofit): AlertSettingsApiService {
        return builder.create(AlertSettingsApiService::class.java)
    }
}

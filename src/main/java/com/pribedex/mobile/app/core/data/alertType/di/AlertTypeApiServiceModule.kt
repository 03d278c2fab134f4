/*
 * Hilt module in the singleton component that builds an AlertTypeApiService from the shared
 * Retrofit instance; the binding has no scope annotation, so each injection calls create again.
 */
package com.pribedex.mobile.app.core.data.alertType.di

import com.pribedex.mobile.app.core.data.alertType.remote.AlertTypeApiService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class AlertTypeApiServiceModule {
    @Provides
    fun provideAlertApiService(builder: Retrofit): AlertTypeApiService =
        builder.create(AlertTypeApiService::class.java)
}

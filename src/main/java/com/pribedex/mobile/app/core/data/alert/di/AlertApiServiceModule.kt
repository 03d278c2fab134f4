/*
 * Supplies AlertApiService by letting the injected Retrofit generate an implementation of the
 * interface.
 */
package com.pribedex.mobile.app.core.data.alert.di

import com.pribedex.mobile.app.core.data.alert.remote.AlertApiService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class AlertApiServiceModule {
    /**
     * Unscoped, so each injection calls create on Retrofit again.
     */
    @Provides
    internal fun provideAPIAlertImageService(builder: Retrofit): AlertApiService =
        builder.create(AlertApiService::class.java)
}

/*
 * Exposes the alert-image HTTP endpoint to Hilt's singleton graph by turning the injected Retrofit
 * instance into an APIAlertImageService implementation.
 */
package com.pribedex.mobile.app.core.data.alertImage.di

import androidx.compose.runtime.internal.StabilityInferred
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import com.pribedex.mobile.app.core.data.alertImage.remote.APIAlertImageService
import retrofit2.Retrofit
import dagger.Provides

/**
 * Hilt module installed in SingletonComponent.
 */
@Module
@StabilityInferred(parameters = 0)
@InstallIn(SingletonComponent::class)
class APIAlertImageServiceModule {
    /**
     * Unscoped, so Hilt calls create again for every injection.
     */
    @Provides
    fun provideAPIAlertImageService(builder: Retrofit): APIAlertImageService =
        builder.create(APIAlertImageService::class.java)
}

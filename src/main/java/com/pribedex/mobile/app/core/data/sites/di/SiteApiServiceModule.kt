/*
 * Provides SiteApiService to the Hilt singleton component by asking the injected Retrofit for an
 * implementation of the interface.
 */
package com.pribedex.mobile.app.core.data.sites.di

import androidx.compose.runtime.internal.StabilityInferred
import com.pribedex.mobile.app.core.data.sites.remote.SiteApiService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

@Module
@StabilityInferred(parameters = 0)
@InstallIn(SingletonComponent::class)
class SiteApiServiceModule {

    /**
     * This provision is unscoped, so each injection calls create again.
     */
    @Provides
    fun provideSiteApiService(builder: Retrofit): SiteApiService {
        return builder.create(SiteApiService::class.java)
    }
}

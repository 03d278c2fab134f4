package com.pribedex.mobile.app.core.data.common.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl
import dagger.Provides

/**
 * Installed in SingletonComponent, so its bindings are available application-wide.
 */
@Module
@InstallIn(SingletonComponent::class)
object HttpUrlModule {
    /**
     * Default API base URL; the system property app.api.url points a run elsewhere. The Datadog
     * interceptor's traced-host list repeats it, so change both together.
     */
    @Provides
    fun provideDefaultBaseUrl(): HttpUrl = System.getProperty("app.api.url", "https://mobile-api.vendor.example/").toHttpUrl()

    @Provides
    @BaseUrl
    fun provideAlternateBaseUrl(): HttpUrl = System.getProperty("app.api.alternate.url", "https://api.vendor.example/").toHttpUrl()
}

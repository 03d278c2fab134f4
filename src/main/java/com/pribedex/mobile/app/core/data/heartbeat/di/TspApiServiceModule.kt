/*
 * Creates one app-wide TspApiService from the injected Retrofit; its suspend Either return type
 * needs an Either call adapter registered on that Retrofit.
 */
package com.pribedex.mobile.app.core.data.heartbeat.di

import com.pribedex.mobile.app.core.data.heartbeat.remote.TspApiService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object TspApiServiceModule {
    @Provides
    @Singleton
    fun providesTspApiService(retrofit: Retrofit): TspApiService =
        retrofit.create(TspApiService::class.java)
}

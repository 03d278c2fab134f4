/*
 * Hilt module that gives out AuthorizationApiService by having the injected Retrofit build an
 * implementation of the interface; the binding is unscoped, so create runs on every injection.
 */
package com.pribedex.mobile.android.di

import com.pribedex.mobile.android.data.remote.apiservice.domain.AuthorizationApiService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class ApiServiceModule {

    @Provides
    fun provideAuthorizationApiService(retrofit: Retrofit): AuthorizationApiService =
        retrofit.create(AuthorizationApiService::class.java)
}

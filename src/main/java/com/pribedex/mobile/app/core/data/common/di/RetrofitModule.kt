/*
 * Builds four singleton Retrofit instances, one for each pairing of base URL (default or
 * alternate) with client (authenticated or not). Each takes its own builder from the unscoped
 * provideBaseRetrofitBuilder, so setting baseUrl and client on one never reaches another.
 */
package com.pribedex.mobile.app.core.data.common.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.Retrofit
import okhttp3.OkHttpClient
import okhttp3.HttpUrl
import com.squareup.moshi.Moshi
import arrow.retrofit.adapter.either.EitherCallAdapterFactory
import javax.inject.Named
import javax.inject.Singleton
import dagger.Provides

@Module
@InstallIn(SingletonComponent::class)
object RetrofitModule {
    /**
     * Moshi reads the bodies; Either<CallError, T> service methods go through the Either call
     * adapter.
     */
    @Provides
    fun provideBaseRetrofitBuilder(moshi: Moshi): Retrofit.Builder = Retrofit.Builder()
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .addCallAdapterFactory(EitherCallAdapterFactory.create())

    /**
     * The services' Retrofit: default base URL, authenticated client. Retrofit rejects a base URL
     * whose path does not end in "/".
     */
    @Provides
    @Singleton
    fun provideDefaultAuthRetrofit(url: HttpUrl, @AuthClient client: OkHttpClient, retrofitBuilder: Retrofit.Builder): Retrofit =
        retrofitBuilder.baseUrl(url).client(client).build()

    @Provides
    @Singleton
    @RetrofitClient
    fun provideDefaultNoAuthRetrofit(url: HttpUrl, @NoAuthClient client: OkHttpClient, retrofitBuilder: Retrofit.Builder): Retrofit =
        retrofitBuilder.baseUrl(url).client(client).build()

    @Provides
    @Singleton
    @Named("AlternateAuth")
    fun provideAlternateAuthRetrofit(@BaseUrl url: HttpUrl, @AuthClient client: OkHttpClient, retrofitBuilder: Retrofit.Builder): Retrofit =
        retrofitBuilder.baseUrl(url).client(client).build()

    @Provides
    @Singleton
    @Named("AlternateNoAuth")
    fun provideAlternateNoAuthRetrofit(@BaseUrl url: HttpUrl, @NoAuthClient client: OkHttpClient, retrofitBuilder: Retrofit.Builder): Retrofit =
        retrofitBuilder.baseUrl(url).client(client).build()
}

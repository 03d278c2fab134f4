/*
 * Hilt module in the singleton component that turns the injected Retrofit instance into a
 * TollsApiService implementation through Retrofit's create.
 */
package com.pribedex.mobile.app.core.data.tolls.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import com.pribedex.mobile.app.core.data.tolls.remote.TollsApiService
import retrofit2.Retrofit
import dagger.Provides

@Module
@InstallIn(SingletonComponent::class)
class TollsApiServiceModule {
    @Provides
    fun provideTollsApiService(builder: Retrofit): TollsApiService = builder.create(TollsApiService::class.java)
}

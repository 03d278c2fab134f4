/*
 * Gives Hilt the user API service for the whole app by having the injected Retrofit instance build
 * the interface.
 */
package com.pribedex.mobile.app.core.data.user.di

import com.pribedex.mobile.app.core.data.user.remote.APIUserService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

@InstallIn(SingletonComponent::class)
@Module
class UserApiServiceModule {
    /**
     * This provider is unscoped, so Dagger calls create() again for each injection.
     */
    @Provides
    fun provideUserApiService(builder: Retrofit): APIUserService =
        builder.create(APIUserService::class.java)
}

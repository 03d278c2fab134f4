/*
 * Hilt module that exposes the Retrofit-built EnrollmentDotApiService from the singleton
 * component.
 */
package com.pribedex.mobile.app.core.data.enrollment.dot.di

import com.pribedex.mobile.app.core.data.enrollment.dot.remote.EnrollmentDotApiService
import dagger.Provides
import retrofit2.Retrofit
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class EnrollmentDotApiServiceModule {
    /**
     * The binding is unscoped, so Dagger may call create again for each injection.
     */
    @Provides
    fun provideDotServiceApiService(retrofit: Retrofit): EnrollmentDotApiService =
        retrofit.create(EnrollmentDotApiService::class.java)
}

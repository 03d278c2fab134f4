/*
 * Hilt module that builds the enrollment verification API client from the singleton Retrofit
 * instance, so it shares that instance's base URL, converters and HTTP client.
 */
package com.pribedex.mobile.app.core.data.enrollment.verification.di

import com.pribedex.mobile.app.core.data.enrollment.verification.remote.EnrollmentVerificationApiService
import dagger.Provides
import retrofit2.Retrofit
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class EnrollmentVerificationApiServiceModule {
    @Provides
    fun provideVerificationServiceApiService(retrofit: Retrofit): EnrollmentVerificationApiService =
        retrofit.create(EnrollmentVerificationApiService::class.java)
}

/*
 * Hilt module in the singleton component that supplies the offerings API service by having the
 * injected Retrofit instance generate an implementation of the EnrollmentOfferingsApiService
 * interface.
 */
package com.pribedex.mobile.app.core.data.enrollment.offering.di

import com.pribedex.mobile.app.core.data.enrollment.offering.remote.EnrollmentOfferingsApiService
import dagger.Provides
import retrofit2.Retrofit
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object EnrollmentOfferingsApiServiceModule {
    @Provides
    fun provideEnrollmentServiceApiService(retrofit: Retrofit): EnrollmentOfferingsApiService =
        retrofit.create(EnrollmentOfferingsApiService::class.java)
}

/*
 * Supplies the EnrollmentApiService app-wide by letting the injected Retrofit build its
 * implementation; with no scope annotation, each injection calls retrofit.create again.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.di

import com.pribedex.mobile.app.core.data.enrollment.common.remote.EnrollmentApiService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class EnrollmentApiServiceModule {
    @Provides
    fun provideEnrollmentServiceApiService(retrofit: Retrofit): EnrollmentApiService =
        retrofit.create(EnrollmentApiService::class.java)
}

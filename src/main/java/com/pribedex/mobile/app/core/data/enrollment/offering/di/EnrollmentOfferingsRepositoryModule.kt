/*
 * Hilt binding in the singleton component that makes DefaultEnrollmentOfferingsRepository the
 * implementation injected wherever the domain EnrollmentOfferingsRepository interface is
 * requested, with Hilt generating the binding from this abstract method.
 */
package com.pribedex.mobile.app.core.data.enrollment.offering.di

import com.pribedex.mobile.app.core.data.enrollment.offering.DefaultEnrollmentOfferingsRepository
import com.pribedex.mobile.app.core.domain.enrollment.offering.EnrollmentOfferingsRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal interface EnrollmentOfferingsRepositoryModule {
    @Binds
    fun bindEnrollmentOfferingsRepository(repository: DefaultEnrollmentOfferingsRepository): EnrollmentOfferingsRepository
}

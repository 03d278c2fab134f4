/*
 * Hilt module in the singleton component that exposes the offerings DAO by taking it from the
 * injected PrePassDataBase, so consumers depend on the DAO alone.
 */
package com.pribedex.mobile.app.core.data.enrollment.offering.di

import com.pribedex.mobile.app.core.data.common.PrePassDataBase
import com.pribedex.mobile.app.core.data.enrollment.offering.local.EnrollmentOfferingsDao
import dagger.Provides
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object EnrollmentOfferingsDaoModule {
    @Provides
    fun provideEnrollmentDao(db: PrePassDataBase): EnrollmentOfferingsDao = db.enrollmentOfferingsDao()
}

/*
 * Hilt module that gets the enrollment verification DAO from the injected PrePassDataBase, so the
 * DAO works on that database's tables.
 */
package com.pribedex.mobile.app.core.data.enrollment.verification.di

import com.pribedex.mobile.app.core.data.common.PrePassDataBase
import com.pribedex.mobile.app.core.data.enrollment.verification.local.EnrollmentVerificationDao
import dagger.Provides
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class EnrollmentVerificationDaoModule {
    @Provides
    fun provideEnrollmentVerificationDao(db: PrePassDataBase): EnrollmentVerificationDao = db.enrollmentVerificationDao()
}

/*
 * Exposes the Room DAO for enrollments by asking the shared PrePassDataBase for it, so each
 * injected EnrollmentDao reads and writes that database's tables.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.di

import com.pribedex.mobile.app.core.data.common.PrePassDataBase
import com.pribedex.mobile.app.core.data.enrollment.common.local.EnrollmentDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class EnrollmentDaoModule {
    @Provides
    fun provideEnrollmentDao(db: PrePassDataBase): EnrollmentDao = db.enrollmentDao()
}

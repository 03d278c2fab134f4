/*
 * Hilt module that exposes EnrollmentDotDao from the app's PrePassDataBase in the singleton
 * component.
 */
package com.pribedex.mobile.app.core.data.enrollment.dot.di

import com.pribedex.mobile.app.core.data.common.PrePassDataBase
import com.pribedex.mobile.app.core.data.enrollment.dot.local.EnrollmentDotDao
import dagger.Provides
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class EnrollmentDotDaoModule {
    /**
     * The binding is unscoped, so whether a DAO is reused depends on what the database accessor
     * returns.
     */
    @Provides
    fun provideEnrollmentDotDao(db: PrePassDataBase): EnrollmentDotDao = db.enrollmentDotDao()
}

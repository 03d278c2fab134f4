/*
 * Tells Hilt to hand out DefaultEnrollmentRepository wherever EnrollmentRepository is injected;
 * Hilt must be able to construct DefaultEnrollmentRepository itself, and that class's scope, not
 * this binding, decides sharing.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.di

import com.pribedex.mobile.app.core.data.enrollment.common.DefaultEnrollmentRepository
import com.pribedex.mobile.app.core.domain.enrollment.common.EnrollmentRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal interface EnrollmentRepositoryModule {
    @Binds
    fun bindEnrollmentRepository(repository: DefaultEnrollmentRepository): EnrollmentRepository
}

/*
 * Hilt binding that gives DefaultEnrollmentVerificationRepository to anything that asks for the
 * domain EnrollmentVerificationRepository. @Binds needs no method body, and the interface is
 * internal, so only this Kotlin module can see it.
 */
package com.pribedex.mobile.app.core.data.enrollment.verification.di

import com.pribedex.mobile.app.core.data.enrollment.verification.DefaultEnrollmentVerificationRepository
import com.pribedex.mobile.app.core.domain.enrollment.verification.EnrollmentVerificationRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal interface EnrollmentVerificationRepositoryModule {
    @Binds
    fun bindEnrollmentVerificationRepository(repository: DefaultEnrollmentVerificationRepository): EnrollmentVerificationRepository
}

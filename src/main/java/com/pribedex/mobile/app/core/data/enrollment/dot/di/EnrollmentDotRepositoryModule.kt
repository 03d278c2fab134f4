/*
 * Hilt binding that lets callers inject the EnrollmentDotRepository interface and receive
 * DefaultEnrollmentDotRepository.
 */
package com.pribedex.mobile.app.core.data.enrollment.dot.di

import com.pribedex.mobile.app.core.data.enrollment.dot.DefaultEnrollmentDotRepository
import com.pribedex.mobile.app.core.domain.enrollment.dot.EnrollmentDotRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal interface EnrollmentDotRepositoryModule {
    /**
     * Dagger must be able to construct the parameter type itself, for example through an
     * injectable constructor.
     */
    @Binds
    fun bindEnrollmentDotRepository(repository: DefaultEnrollmentDotRepository): EnrollmentDotRepository
}

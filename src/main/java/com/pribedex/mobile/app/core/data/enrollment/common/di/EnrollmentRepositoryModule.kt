package com.pribedex.mobile.app.core.data.enrollment.common.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Installed in SingletonComponent, so bindings added here live application-wide.
 */
@Module
@InstallIn(SingletonComponent::class)
interface EnrollmentRepositoryModule {
}

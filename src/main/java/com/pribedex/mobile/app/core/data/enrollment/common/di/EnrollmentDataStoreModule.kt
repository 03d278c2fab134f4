package com.pribedex.mobile.app.core.data.enrollment.common.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt tests swap this module for TestEnrollmentDataStoreModule.
 */
@Module
@InstallIn(SingletonComponent::class)
class EnrollmentDataStoreModule {
}

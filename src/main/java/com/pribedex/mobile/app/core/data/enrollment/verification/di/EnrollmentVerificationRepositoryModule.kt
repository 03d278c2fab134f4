package com.pribedex.mobile.app.core.data.enrollment.verification.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * An interface module can only declare abstract bindings; it is installed application-wide.
 */
@Module
@InstallIn(SingletonComponent::class)
interface EnrollmentVerificationRepositoryModule

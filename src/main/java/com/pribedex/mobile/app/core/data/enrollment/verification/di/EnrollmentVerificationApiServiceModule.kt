package com.pribedex.mobile.app.core.data.enrollment.verification.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Installed in SingletonComponent, so anything provided here is reachable from every app-level
 * injection site.
 */
@Module
@InstallIn(SingletonComponent::class)
class EnrollmentVerificationApiServiceModule

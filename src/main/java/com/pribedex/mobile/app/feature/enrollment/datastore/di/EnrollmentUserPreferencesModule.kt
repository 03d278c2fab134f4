package com.pribedex.mobile.app.feature.enrollment.datastore.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Installed in SingletonComponent, so tests swap it out via TestEnrollmentUserPreferencesModule.
 */
@InstallIn(SingletonComponent::class)
@Module
class EnrollmentUserPreferencesModule

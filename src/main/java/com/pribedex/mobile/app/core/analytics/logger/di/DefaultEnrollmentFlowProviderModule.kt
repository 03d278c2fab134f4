package com.pribedex.mobile.app.core.analytics.logger.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * Installed in ActivityComponent, so its bindings are scoped to each activity.
 */
@InstallIn(ActivityComponent::class)
@Module
class DefaultEnrollmentFlowProviderModule

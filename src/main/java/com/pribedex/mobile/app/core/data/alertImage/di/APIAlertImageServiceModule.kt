package com.pribedex.mobile.app.core.data.alertImage.di

import androidx.compose.runtime.internal.StabilityInferred
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt module installed in SingletonComponent; it declares no members of its own.
 */
@Module
@StabilityInferred(parameters = 0)
@InstallIn(SingletonComponent::class)
class APIAlertImageServiceModule

package com.pribedex.mobile.app.core.common.retryStrategy.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Declares no bindings for SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent::class)
object RetryPolicyModule

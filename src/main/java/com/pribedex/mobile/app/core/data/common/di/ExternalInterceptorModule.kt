package com.pribedex.mobile.app.core.data.common.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Declared abstract, so Dagger never instantiates it; installed in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class ExternalInterceptorModule

package com.pribedex.mobile.app.core.tsp.integration.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Installed in the app-wide singleton component, but declares no bindings.
 */
@Module
@InstallIn(SingletonComponent::class)
class TSPInterceptorModule

package com.pribedex.mobile.app.core.data.common.network.mock.interceptor.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Installed in the singleton component and declares no bindings of its own.
 */
@Module
@InstallIn(SingletonComponent::class)
interface NetworkMockInterceptorModule

/*
 * Binds NetworkMockInterceptor to RuntimeNetworkMockInterceptor in the singleton component, so
 * anything injecting the interface gets the runtime implementation.
 */
package com.pribedex.mobile.app.core.data.common.network.mock.interceptor.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import com.pribedex.mobile.app.core.data.common.network.mock.interceptor.RuntimeNetworkMockInterceptor
import com.pribedex.mobile.app.core.data.common.network.mock.interceptor.NetworkMockInterceptor
import dagger.Binds

/**
 * Installed in the singleton component.
 */
@Module
@InstallIn(SingletonComponent::class)
interface NetworkMockInterceptorModule {
    @Binds
    fun bindNetworkMockInterceptor(interceptor: RuntimeNetworkMockInterceptor): NetworkMockInterceptor
}

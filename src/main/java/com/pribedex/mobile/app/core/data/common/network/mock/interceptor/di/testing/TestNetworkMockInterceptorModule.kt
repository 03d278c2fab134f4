/*
 * In Hilt tests, this module takes the place of the production binding module in the singleton
 * component.
 */
package com.pribedex.mobile.app.core.data.common.network.mock.interceptor.di.testing

import com.pribedex.mobile.app.core.data.common.network.mock.interceptor.di.NetworkMockInterceptorModule
import dagger.Module
import dagger.hilt.components.SingletonComponent
import dagger.hilt.testing.TestInstallIn

@Module
@TestInstallIn(
    components = [SingletonComponent::class],
    replaces = [NetworkMockInterceptorModule::class],
)
/**
 * It declares no bindings of its own.
 */
interface TestNetworkMockInterceptorModule

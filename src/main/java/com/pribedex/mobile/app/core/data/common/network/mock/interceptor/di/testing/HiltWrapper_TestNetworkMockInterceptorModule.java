package com.pribedex.mobile.app.core.data.common.network.mock.interceptor.di.testing;

import com.pribedex.mobile.app.core.data.common.network.mock.interceptor.di.NetworkMockInterceptorModule;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.testing.TestInstallIn;

/**
 * Hilt wrapper class for TestNetworkMockInterceptorModule.
 *
 * @see TestNetworkMockInterceptorModule
 * @see dagger.hilt.testing.TestInstallIn
 */
@dagger.Module
@TestInstallIn(
    components = SingletonComponent.class,
    replaces = {NetworkMockInterceptorModule.class}
)
@OriginatingElement(
    topLevelClass = TestNetworkMockInterceptorModule.class
)
public final class HiltWrapper_TestNetworkMockInterceptorModule {
}

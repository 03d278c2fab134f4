package com.pribedex.mobile.app.core.data.common.network.mock.interceptor.di;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Hilt wrapper class for NetworkMockInterceptorModule.
 *
 * @see NetworkMockInterceptorModule
 * @see dagger.hilt.InstallIn
 */
@dagger.Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = NetworkMockInterceptorModule.class
)
public final class HiltWrapper_NetworkMockInterceptorModule {
}

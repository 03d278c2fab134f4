package com.pribedex.mobile.app.core.data.common.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import com.pribedex.mobile.app.core.data.common.network.ExternalInterceptor
import dagger.multibindings.Multibinds

/**
 * Declared abstract, so Dagger never instantiates it; installed in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class ExternalInterceptorModule {
    // Interceptors other modules contribute into the set; none is required.
    @Multibinds
    abstract fun externalInterceptors(): Set<ExternalInterceptor>
}

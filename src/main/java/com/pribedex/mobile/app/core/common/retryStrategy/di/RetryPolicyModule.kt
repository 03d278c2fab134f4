/*
 * Hilt module with unscoped providers, so every injection point gets a new policy instance. Each
 * provider's return type is inferred from its constructor call. The bindings are therefore keyed
 * by the concrete policy class and not by RetryPolicy.
 */
package com.pribedex.mobile.app.core.common.retryStrategy.di

import com.pribedex.mobile.app.core.common.retryStrategy.ExponentialBackoffRetryPolicy
import com.pribedex.mobile.app.core.common.retryStrategy.FixedRetryPolicy
import com.pribedex.mobile.app.core.common.retryStrategy.NoRetryPolicy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Provides each retry policy for SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent::class)
object RetryPolicyModule {
    /**
     * Binds ExponentialBackoffRetryPolicy itself, so consumers must request that exact type.
     */
    @Provides
    fun provideExponential() = ExponentialBackoffRetryPolicy()

    @Provides
    fun provideFixedRetryPolicy() = FixedRetryPolicy()

    @Provides
    fun provideNoRetryPolicy() = NoRetryPolicy()
}

/*
 * Hilt module that maps each Dispatcher qualifier value to the matching kotlinx.coroutines
 * dispatcher. Classes then ask for a dispatcher by tag instead of referencing Dispatchers
 * directly. The bindings are unscoped. In tests, TestCoroutinesDispatchersModule replaces this
 * whole module, so these providers are not used there.
 */
package com.pribedex.mobile.app.core.common.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Module
@InstallIn(SingletonComponent::class)
object CoroutinesDispatchersModule {

    @Provides
    @Dispatcher(PrePassDispatchers.IO)
    fun providesIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    @Provides
    @Dispatcher(PrePassDispatchers.Default)
    fun providesDefaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

    @Provides
    @Dispatcher(PrePassDispatchers.Main)
    fun providesMainDispatcher(): CoroutineDispatcher = Dispatchers.Main

    @Provides
    @Dispatcher(PrePassDispatchers.Unconfined)
    fun providesUnconfinedDispatcher(): CoroutineDispatcher = Dispatchers.Unconfined
}

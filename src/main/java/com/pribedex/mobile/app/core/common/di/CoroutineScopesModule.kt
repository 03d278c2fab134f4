/*
 * Hilt module that builds two app-wide CoroutineScopes, each created once per singleton component
 * from an injected dispatcher. Both use a SupervisorJob, so one failing child coroutine does not
 * cancel the scope or its sibling coroutines.
 */
package com.pribedex.mobile.app.core.common.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

@Module
@InstallIn(SingletonComponent::class)
object CoroutineScopesModule {

    @Provides
    @Singleton
    @ApplicationScope
    fun providesCoroutineScope(@Dispatcher(PrePassDispatchers.Default) dispatcher: CoroutineDispatcher): CoroutineScope =
        CoroutineScope(SupervisorJob() + dispatcher)

    @Provides
    @Singleton
    @UnconfinedScope
    fun providesUnconfinedCoroutineScope(@Dispatcher(PrePassDispatchers.Unconfined) dispatcher: CoroutineDispatcher): CoroutineScope =
        CoroutineScope(SupervisorJob() + dispatcher)
}

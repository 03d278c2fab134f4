/*
 * Test Hilt module that takes the place of CoroutinesDispatchersModule and routes every Dispatcher
 * qualifier to one StandardTestDispatcher. Because that dispatcher is a singleton, IO, Default,
 * Main and Unconfined work all share one scheduler. The scopes from CoroutineScopesModule
 * therefore run on it too. A test that injects TestDispatcher can then advance virtual time and
 * drain queued coroutines across all of them deterministically.
 */
package com.pribedex.mobile.app.core.common.di.testing

import com.pribedex.mobile.app.core.common.di.CoroutinesDispatchersModule
import com.pribedex.mobile.app.core.common.di.Dispatcher
import com.pribedex.mobile.app.core.common.di.PrePassDispatchers
import dagger.Module
import dagger.Provides
import dagger.hilt.components.SingletonComponent
import dagger.hilt.testing.TestInstallIn
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.TestDispatcher

@Module
@TestInstallIn(
    components = [SingletonComponent::class],
    replaces = [CoroutinesDispatchersModule::class],
)
object TestCoroutinesDispatchersModule {

    /**
     * Created once per component, and the four dispatcher providers below receive this same
     * instance.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    @Provides
    @Singleton
    fun providesStandardTestDispatcher(): TestDispatcher = StandardTestDispatcher()

    @Provides
    @Dispatcher(PrePassDispatchers.IO)
    @Singleton
    fun providesIoDispatcher(standardTestDispatcher: TestDispatcher): CoroutineDispatcher =
        standardTestDispatcher


    @Provides
    @Dispatcher(PrePassDispatchers.Default)
    @Singleton
    fun providesDefaultDispatcher(standardTestDispatcher: TestDispatcher): CoroutineDispatcher =
        standardTestDispatcher


    @Provides
    @Dispatcher(PrePassDispatchers.Main)
    @Singleton
    fun providesMainDispatcher(standardTestDispatcher: TestDispatcher): CoroutineDispatcher =
        standardTestDispatcher


    /**
     * Unconfined work also gets the standard test dispatcher. It is queued until the scheduler
     * runs it, instead of starting immediately as in production.
     */
    @Provides
    @Dispatcher(PrePassDispatchers.Unconfined)
    @Singleton
    fun providesUnconfinedDispatcher(standardTestDispatcher: TestDispatcher): CoroutineDispatcher =
        standardTestDispatcher
}

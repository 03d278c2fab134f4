/*
 * In Hilt tests, this stands in for LastSyncRepositoryModule in the singleton component.
 */
package com.pribedex.mobile.app.core.data.lastSync.di.testing

import com.pribedex.mobile.app.core.data.lastSync.di.LastSyncRepositoryModule
import com.pribedex.mobile.app.core.domain.lastSync.LastSyncRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.components.SingletonComponent
import dagger.hilt.testing.TestInstallIn

/**
 * A module that swaps the binding of [LastSyncRepository] with a fake instance.
 */
@Module
@TestInstallIn(
    components = [SingletonComponent::class],
    replaces = [LastSyncRepositoryModule::class]
)
object TestLastSyncRepositoryModule {

    /**
     * Unscoped, so each injection point receives a new instance.
     */
    @Provides
    fun provideFakeLastSyncRepository(): LastSyncRepository {
        // This anonymous object compiles only while LastSyncRepository declares no abstract
        // members.
        return object : LastSyncRepository {}
    }
}

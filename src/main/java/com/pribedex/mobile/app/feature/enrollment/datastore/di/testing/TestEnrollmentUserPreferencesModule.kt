/*
 * Stands in for the production preferences module in Hilt tests with an in-memory store. The store
 * keeps preferences in a state flow that starts empty, so nothing touches disk and each singleton
 * component begins with no saved values. The repository is then built over this store the same way
 * as in production.
 */
package com.pribedex.mobile.app.feature.enrollment.datastore.di.testing

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import com.pribedex.mobile.app.feature.enrollment.datastore.EnrollmentUserPreferencesRepository
import com.pribedex.mobile.app.feature.enrollment.datastore.di.EnrollmentUserPreferencesModule
import dagger.Module
import dagger.Provides
import dagger.hilt.components.SingletonComponent
import dagger.hilt.testing.TestInstallIn
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * This module provides a fake implementation of [EnrollmentUserPreferencesModule] for testing.
 */
@TestInstallIn(
    components = [
        SingletonComponent::class,
    ],
    replaces = [
        EnrollmentUserPreferencesModule::class,
    ],
)
@Module
class TestEnrollmentUserPreferencesModule {

    @Singleton
    @Provides
    fun providesEnrollmentUserPreferencesDataStore(): DataStore<Preferences> =
        object : DataStore<Preferences> {

            // Retries until the state flow accepts the transformed value.
            override suspend fun updateData(transform: suspend (t: Preferences) -> Preferences): Preferences {
                while (true) {
                    val prevData = dataFlow.value
                    val updatedData = transform(prevData)
                    // compareAndSet fails if another update replaced the value after it was read.
                    // The transform then runs again on the newer value, so a transform may run
                    // more than once per call.
                    if (dataFlow.compareAndSet(prevData, updatedData)) {
                        return updatedData
                    }
                }
            }

            // Initialized when the object is built, so it is ready before any updateData call.
            private val dataFlow = MutableStateFlow(emptyPreferences())
            // Collectors get the state flow directly. An update that yields a value equal to the
            // current one emits nothing new.
            override val data: Flow<Preferences> = dataFlow
        }

    /**
     * Unscoped, matching production: each injection gets a new repository over the shared fake
     * store.
     */
    @Provides
    fun providesEnrollmentUserPreferencesRepository(dataStore: DataStore<Preferences>) =
        EnrollmentUserPreferencesRepository(dataStore)
}

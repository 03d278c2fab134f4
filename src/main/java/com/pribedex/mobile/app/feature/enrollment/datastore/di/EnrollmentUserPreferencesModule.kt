/*
 * Hilt module in the singleton component that wires enrollment preferences. It opens a Preferences
 * DataStore backed by the "enrollment_user_preferences" file in app storage, then wraps that store
 * in the repository.
 */
package com.pribedex.mobile.app.feature.enrollment.datastore.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import com.pribedex.mobile.app.feature.enrollment.datastore.EnrollmentUserPreferencesRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
class EnrollmentUserPreferencesModule {
    /**
     * One store per process: DataStore allows a single active instance per file.
     */
    @Singleton
    @Provides
    internal fun providesEnrollmentUserPreferencesDataStore(@ApplicationContext context: Context): DataStore<Preferences> =
        PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("enrollment_user_preferences") }

    /**
     * Without a scope, Hilt builds a new repository for each injection. Every such repository
     * wraps the one singleton store above.
     */
    @Provides
    internal fun providesEnrollmentUserPreferencesRepository(dataStore: DataStore<Preferences>) =
        EnrollmentUserPreferencesRepository(dataStore)
}

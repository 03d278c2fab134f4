/*
 * Tells Hilt that code injecting PreferencesRepository receives DefaultPreferencesRepository.
 */
package com.pribedex.mobile.app.core.data.preferences.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import com.pribedex.mobile.app.core.domain.preferences.PreferencesRepository
import com.pribedex.mobile.app.core.data.preferences.DefaultPreferencesRepository
import dagger.Binds

/**
 * Adds its bindings to SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent::class)
internal interface PreferencesRepositoryModule {
    @Binds
    fun bindPreferencesRepository(repository: DefaultPreferencesRepository): PreferencesRepository
}

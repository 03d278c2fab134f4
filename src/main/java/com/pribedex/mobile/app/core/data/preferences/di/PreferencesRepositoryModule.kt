package com.pribedex.mobile.app.core.data.preferences.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Holds no members, so it adds no bindings to SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent::class)
internal interface PreferencesRepositoryModule

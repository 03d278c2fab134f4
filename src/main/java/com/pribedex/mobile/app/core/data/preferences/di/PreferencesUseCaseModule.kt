package com.pribedex.mobile.app.core.data.preferences.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Abstract with no members, so Hilt gets no bindings from it.
 */
@Module
@InstallIn(SingletonComponent::class)
internal abstract class PreferencesUseCaseModule

package com.pribedex.mobile.app.core.lifecycle.navigator.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Declares no bindings; anything added here is installed in the singleton component.
 */
@Module
@InstallIn(SingletonComponent::class)
interface LifecycleNavigatorModule

/*
 * Hilt module that supplies ActivityLifecycleNavigator wherever a LifecycleNavigator is injected.
 */
package com.pribedex.mobile.app.core.lifecycle.navigator.di

import com.pribedex.mobile.app.core.lifecycle.navigator.ActivityLifecycleNavigator
import com.pribedex.mobile.app.core.lifecycle.navigator.LifecycleNavigator
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Installed in the singleton component.
 */
@Module
@InstallIn(SingletonComponent::class)
interface LifecycleNavigatorModule {
    /**
     * Dagger must itself be able to provide ActivityLifecycleNavigator, or this binding fails at
     * graph build time.
     */
    @Binds
    fun bindLifecycleNavigator(navigator: ActivityLifecycleNavigator): LifecycleNavigator
}

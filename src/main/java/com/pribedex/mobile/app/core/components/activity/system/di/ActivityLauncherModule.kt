/*
 * Binds ContextActivityLauncher as the app-wide ActivityLauncher in the singleton Hilt component;
 * TestActivityLauncherModule swaps it out in tests.
 */
package com.pribedex.mobile.app.core.components.activity.system.di

import com.pribedex.mobile.app.core.components.activity.common.launcher.ActivityLauncher
import com.pribedex.mobile.app.core.components.activity.system.ContextActivityLauncher
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * For testing, replace this module with the {@see TestActivityLauncherModule}.
 */
@Module
@InstallIn(SingletonComponent::class)
interface ActivityLauncherModule {
    /**
     * Needs no body: Hilt supplies ContextActivityLauncher wherever ActivityLauncher is injected.
     */
    @Binds
    fun bindActivityLauncher(launcher: ContextActivityLauncher): ActivityLauncher
}

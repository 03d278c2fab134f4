package com.pribedex.mobile.app.core.components.activity.system.di

import com.pribedex.mobile.app.core.components.activity.common.launcher.ActivityLauncher
import com.pribedex.mobile.app.core.components.activity.common.launcher.NoOpActivityLauncher
import dagger.Binds
import dagger.Module
import dagger.hilt.components.SingletonComponent
import dagger.hilt.testing.TestInstallIn

/**
 * A test module which replaces the {@see ActivityLauncherModule}.
 */
@Module
@TestInstallIn(components = [
    SingletonComponent::class,
], replaces = [
    ActivityLauncherModule::class,
])
/**
 * Tests get this module in SingletonComponent in place of ActivityLauncherModule.
 */
interface TestActivityLauncherModule {
    @Binds
    fun bindActivityLauncher(launcher: NoOpActivityLauncher): ActivityLauncher
}

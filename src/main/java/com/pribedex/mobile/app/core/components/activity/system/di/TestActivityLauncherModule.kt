package com.pribedex.mobile.app.core.components.activity.system.di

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
 * Tests get this empty module in SingletonComponent in place of ActivityLauncherModule.
 */
interface TestActivityLauncherModule {

}

package com.pribedex.mobile.app.core.components.activity.system.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * For testing, replace this module with the {@see TestActivityLauncherModule}.
 */
@Module
@InstallIn(SingletonComponent::class)
interface ActivityLauncherModule {

}

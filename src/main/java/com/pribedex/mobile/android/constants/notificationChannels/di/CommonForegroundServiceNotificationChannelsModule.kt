package com.pribedex.mobile.android.constants.notificationChannels.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt module for the application-wide component; declares no bindings.
 */
@Module
@InstallIn(SingletonComponent::class)
class CommonForegroundServiceNotificationChannelsModule

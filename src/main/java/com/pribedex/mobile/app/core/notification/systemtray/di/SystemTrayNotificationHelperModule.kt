package com.pribedex.mobile.app.core.notification.systemtray.di

import dagger.hilt.InstallIn
import dagger.Module
import dagger.hilt.components.SingletonComponent

/**
 * Hilt module responsible for providing dependencies related to system tray notifications.
 */
@Module
@InstallIn(SingletonComponent::class)
interface SystemTrayNotificationHelperModule

package com.pribedex.mobile.app.feature.drive.notification.di

import com.pribedex.mobile.app.feature.drive.notification.DriveModeNotifier
import com.pribedex.mobile.app.feature.drive.notification.FusedDriveModeNotifier
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Drive mode notifies through the fused notifier: widget, overlay, sound and system tray.
 */
@Module
@InstallIn(SingletonComponent::class)
interface NotificationModule {
    @Binds
    fun bindDriveModeNotifier(notifier: FusedDriveModeNotifier): DriveModeNotifier
}

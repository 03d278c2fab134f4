package com.pribedex.mobile.app.core.notification.common.channels.registry.di

import com.pribedex.mobile.app.core.notification.common.channels.SystemTrayNotificationChannel
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.Multibinds

/**
 * Declares the set of system tray channels that the channel registry prunes against.
 */
@InstallIn(SingletonComponent::class)
@Module(subcomponents = [])
abstract class SystemTrayNotificationModule {
    @Multibinds
    abstract fun systemTrayNotificationChannels(): Set<SystemTrayNotificationChannel>
}

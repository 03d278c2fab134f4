/*
 * Contributes the shared TSP integration channel object to Hilt's singleton-scoped multibound set
 * of SystemTrayNotificationChannel, alongside the other channels in that set.
 */
package com.pribedex.mobile.android.constants.notificationChannels.di

import com.pribedex.mobile.android.constants.notificationChannels.CommonTspIntegrationNotificationChannels
import com.pribedex.mobile.app.core.notification.common.channels.SystemTrayNotificationChannel
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

/**
 * Adds the channel to the set the channel registry creates.
 */
@Module
@InstallIn(SingletonComponent::class)
class CommonTspIntegrationNotificationChannelsModule {
    /**
     * The object is a Kotlin singleton, so each call returns the same instance.
     */
    @Provides
    @IntoSet
    fun provideCommonTspIntegrationNotificationChannel(): SystemTrayNotificationChannel = CommonTspIntegrationNotificationChannels.CommonTspIntegrationNotificationChannel
}

/*
 * Supplies the NotificationManagerCompat that PrepassChannelRegistry uses to read, create and
 * delete channels.
 */
package com.pribedex.mobile.app.core.notification.common.di

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Provides the app's NotificationManagerCompat.
 */
@InstallIn(SingletonComponent::class)
@Module
class NotificationManagerModule {
    /**
     * Singleton scope makes every injection site share the one wrapper built from the application
     * context.
     */
    @Provides
    @Singleton
    fun provideNotificationManager(@ApplicationContext context: Context): NotificationManagerCompat =
        NotificationManagerCompat.from(context)
}

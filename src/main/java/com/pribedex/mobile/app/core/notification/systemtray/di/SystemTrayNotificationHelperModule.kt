/*
 * Binds SystemTrayNotificationHelper as the NotificationHelper for the singleton component, so
 * injected NotificationHelper instances post real system tray notifications.
 */
package com.pribedex.mobile.app.core.notification.systemtray.di

import com.pribedex.mobile.app.core.notification.common.NotificationHelper
import com.pribedex.mobile.app.core.notification.systemtray.SystemTrayNotificationHelper
import dagger.Binds
import dagger.hilt.InstallIn
import dagger.Module
import dagger.hilt.components.SingletonComponent

/**
 * Hilt module responsible for providing dependencies related to system tray notifications.
 */
@Module
@InstallIn(SingletonComponent::class)
interface SystemTrayNotificationHelperModule {
    /**
     * Hilt builds the helper through its own injected constructor, so this method only maps the
     * type.
     */
    @Binds
    fun bindNotificationHelper(helper: SystemTrayNotificationHelper): NotificationHelper
}

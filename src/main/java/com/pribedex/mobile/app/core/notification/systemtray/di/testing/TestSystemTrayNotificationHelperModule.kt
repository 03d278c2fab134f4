/*
 * In Hilt tests, this module takes the place of SystemTrayNotificationHelperModule, so an injected
 * NotificationHelper resolves to NoOpNotificationHelper and not to the system tray helper.
 */
package com.pribedex.mobile.app.core.notification.systemtray.di.testing

import com.pribedex.mobile.app.core.notification.common.NoOpNotificationHelper
import com.pribedex.mobile.app.core.notification.common.NotificationHelper
import com.pribedex.mobile.app.core.notification.systemtray.di.SystemTrayNotificationHelperModule
import dagger.Binds
import dagger.Module
import dagger.hilt.components.SingletonComponent
import dagger.hilt.testing.TestInstallIn

/**
 * Hilt test module responsible for providing dependencies related to system tray notifications for
 * testing.
 */
@Module
@TestInstallIn(
    components = [SingletonComponent::class],
    replaces = [SystemTrayNotificationHelperModule::class],
)
interface TestSystemTrayNotificationHelperModule {
    /**
     * Dagger allows one binding for NotificationHelper per component, so the production module is
     * replaced here rather than added to.
     */
    @Binds
    fun bindNotificationHelper(helper: NoOpNotificationHelper): NotificationHelper
}

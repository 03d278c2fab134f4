/*
 * Defines the high-importance alert channel for drive mode. Each object passes its channel id and
 * a configurer number. The result of SwitchingFunction2 for that number is cast to the builder
 * extension applied as the channel's configurer.
 */
package com.pribedex.mobile.app.feature.drive.notification.channels

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationChannelCompat
import com.pribedex.mobile.android.SwitchingFunction2
import com.pribedex.mobile.app.core.notification.common.channels.SystemTrayNotificationChannel

/**
 * System tray channels for drive mode alerts. The configurer sets the channel's texts, light,
 * vibration and sound.
 */
sealed class CommonAlertNotificationChannels(
    override val id: String,
    configurerId: Int,
) : SystemTrayNotificationChannel {
    override val name: String
        get() = "event"
    override val importance: Int
        get() = NotificationManager.IMPORTANCE_HIGH

    @Suppress("UNCHECKED_CAST")
    override val configurer =
        SwitchingFunction2(configurerId) as NotificationChannelCompat.Builder.(Context?) -> Unit

    /**
     * Uses configurer number 21, the same as WelvavexAlertNotificationChannel.
     */
    data object AlertNotificationChannel : CommonAlertNotificationChannels("AlertChannelId1", 21)
}

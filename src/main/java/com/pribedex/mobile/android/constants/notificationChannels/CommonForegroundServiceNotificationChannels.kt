package com.pribedex.mobile.android.constants.notificationChannels

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.core.app.NotificationChannelCompat
import com.pribedex.mobile.android.SwitchingFunction2
import com.pribedex.mobile.app.core.notification.common.channels.ForegroundServiceNotificationChannel

/**
 * Channels of the foreground services shared by the TSP integrations.
 */
object CommonForegroundServiceNotificationChannels {

    /**
     * The ongoing notification of the TSP foreground services (the floating bubble among them),
     * kept silent and collapsed.
     */
    object CommonForegroundServiceNotificationChannel : ForegroundServiceNotificationChannel {
        override val id: String
            get() = "ForegroundServiceChannelId1"
        override val name: String
            get() = "event"
        override val importance: Int
            get() = NotificationManager.IMPORTANCE_MIN
        override val notificationId: Int
            get() = 2

        @Suppress("UNCHECKED_CAST")
        override val configurer = SwitchingFunction2(19) as NotificationChannelCompat.Builder.(Context?) -> Unit

        override val extras: Bundle = Bundle()
    }
}

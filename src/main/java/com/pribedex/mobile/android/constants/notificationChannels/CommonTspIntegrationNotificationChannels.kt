package com.pribedex.mobile.android.constants.notificationChannels

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.core.app.NotificationChannelCompat
import com.pribedex.mobile.android.SwitchingFunction2
import com.pribedex.mobile.app.core.notification.common.channels.SystemTrayNotificationChannel

/**
 * Channels shared by every TSP integration.
 */
object CommonTspIntegrationNotificationChannels {

    /**
     * Tells the driver to open the app when a TSP broadcast could not start it.
     */
    object CommonTspIntegrationNotificationChannel : SystemTrayNotificationChannel {
        override val id: String
            get() = "TspIntegrationChannelId1"
        override val name: String
            get() = "event"
        override val importance: Int
            get() = NotificationManager.IMPORTANCE_HIGH

        @Suppress("UNCHECKED_CAST")
        override val configurer = SwitchingFunction2(9) as NotificationChannelCompat.Builder.(Context?) -> Unit

        override val extras: Bundle = Bundle()
    }
}

package com.pribedex.mobile.app.core.notification.common

import android.content.Context
import androidx.core.app.NotificationChannelCompat
import com.pribedex.mobile.app.core.notification.common.channels.SystemTrayNotificationChannel
import javax.inject.Singleton

@Singleton
interface NotificationHelper {

    /**
     * Posts text on the given channel under notificationId. Configurer is optional and may be
     * null.
     */
    fun show(
        channel: SystemTrayNotificationChannel,
        text: String?,
        notificationId: Int,
        configurer: (NotificationChannelCompat.Builder.(Context) -> Unit?)?
    )

    /**
     * Removes what this helper has shown.
     */
    fun dismiss()

}

package com.pribedex.mobile.app.core.notification.common

import android.content.Context
import androidx.core.app.NotificationChannelCompat
import com.pribedex.mobile.app.core.notification.common.channels.SystemTrayNotificationChannel

class NoOpNotificationHelper : NotificationHelper {
    override fun show(
        channel: SystemTrayNotificationChannel,
        text: String?,
        notificationId: Int,
        configurer: (NotificationChannelCompat.Builder.(Context) -> Unit?)?
    ) {
    }

    override fun dismiss() {
    }

}

package com.pribedex.mobile.app.core.notification.common

import android.content.Context
import androidx.core.app.NotificationCompat
import com.pribedex.mobile.app.core.notification.common.channels.SystemTrayNotificationChannel
import javax.inject.Singleton

@Singleton
interface NotificationHelper {

    /**
     * Posts a notification on the given channel under tag and id; block fills in its content.
     */
    fun show(
        channel: SystemTrayNotificationChannel,
        tag: String,
        id: Int,
        block: NotificationCompat.Builder.(context: Context) -> Unit
    )

    /**
     * Removes what this helper has shown.
     */
    fun dismiss()

}

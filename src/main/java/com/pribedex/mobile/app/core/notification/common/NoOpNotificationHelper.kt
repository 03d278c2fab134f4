/*
 * Implements NotificationHelper with empty bodies, so posting or dismissing through it has no
 * effect and block is never run.
 */
package com.pribedex.mobile.app.core.notification.common

import android.content.Context
import androidx.core.app.NotificationCompat
import com.pribedex.mobile.app.core.notification.common.channels.SystemTrayNotificationChannel
import javax.inject.Inject

class NoOpNotificationHelper @Inject constructor() : NotificationHelper {
    override fun show(
        channel: SystemTrayNotificationChannel,
        tag: String,
        id: Int,
        block: NotificationCompat.Builder.(context: Context) -> Unit
    ) {
    }

    override fun dismiss() {
    }

}

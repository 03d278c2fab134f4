/*
 * Sets how a drive-mode system tray notification looks. An instance captures the title, text,
 * icon, channel, tap intent and group config. When called with a builder and a context, it applies
 * them to the NotificationCompat.Builder.
 */
package com.pribedex.mobile.app.feature.drive.notification

import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.pribedex.mobile.app.R
import com.pribedex.mobile.app.core.notification.common.channels.SystemTrayNotificationChannel

/**
 * Configures the system tray notification for a drive mode alert
 */
class SystemTrayNotificationAction(
    private val title: String,
    private val text: String,
    private val notifier: SystemTrayDriveModeNotifier,
    private val largeIcon: Bitmap,
    private val channel: SystemTrayNotificationChannel,
    private val contentIntent: PendingIntent,
    private val config: SystemTrayDriveModeNotifier.NotificationConfig,
) : (NotificationCompat.Builder, Context) -> Unit {
    override fun invoke(builder: NotificationCompat.Builder, context: Context) {
        builder.apply {
            setContentTitle(title)
            setContentText(text)
            setSmallIcon(R.drawable.notification_icon)
            // The color is resolved from the notifier's context, not from the context argument
            // passed to invoke.
            setColor(ContextCompat.getColor(notifier.context, R.color.notification_color))
            setLargeIcon(largeIcon)
            setExtras(channel.extras)
            setStyle(NotificationCompat.DecoratedCustomViewStyle())
            setCategory(channel.name)
            // With auto-cancel on, a tap runs contentIntent and removes the notification.
            setAutoCancel(true)
            setContentIntent(contentIntent)
            //Groups the alerts
            setGroup(config.groupKey)
        }
    }
}

package com.pribedex.mobile.app.core.notification.systemtray

import android.Manifest
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.pribedex.mobile.app.core.notification.common.NotificationHelper
import com.pribedex.mobile.app.core.notification.common.channels.SystemTrayNotificationChannel
import com.pribedex.mobile.app.core.notification.common.channels.toNotificationChannelCompat
import com.pribedex.mobile.app.core.notification.common.channels.toPriority
import com.pribedex.mobile.app.core.notification.common.channels.registry.ChannelRegistry
import com.pribedex.mobile.app.core.permissions.util.hasPermission
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Concrete implementation of [NotificationHelper] that uses [NotificationManagerCompat] to show
 * system tray notifications.
 *
 * This class encapsulates the logic for building, displaying, and managing Android system tray
 * notifications.
 *
 * @property context The application context, needed for accessing system services and resources.
 * @property notificationManager The Android NotificationManagerCompat instance.
 */
@Singleton
class SystemTrayNotificationHelper
@Inject
constructor(
    @param:ApplicationContext val context: Context,
    private val notificationManager: NotificationManagerCompat,
    private val channelRegistry: ChannelRegistry,
) : NotificationHelper {

    /**
     * List of permissions required for showing notifications. Includes POST_NOTIFICATIONS for API
     * 33+.
     */
    private val requiredPermissions =
        buildList {
            // Below API 33 this list is empty, so the check in show always passes and notify is
            // always attempted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                add(Manifest.permission.POST_NOTIFICATIONS) // Added for Android 13+
            }
        }

    /**
     * Builds and displays a system tray notification.
     *
     * This function handles the common setup for a notification, such as registering the
     * notification channel and checking for required permissions. It then allows customization of
     * the notification content (title, text) through a lambda function.
     *
     * @param channel The notification channel the notification is posted to.
     * @param tag The tag of this specific notification.
     * @param id A unique ID for this specific notification.
     * @param block A lambda function to configure the [NotificationCompat.Builder]. This is where the
     * caller can set the title, text, icon, and other notification properties.
     */
    override fun show(
        channel: SystemTrayNotificationChannel,
        tag: String,
        id: Int,
        block: NotificationCompat.Builder.(context: Context) -> Unit
    ) {
        // The channel is registered before the notification is posted, so the channel id given to
        // the builder exists when notify runs.
        channelRegistry.register(channel)
        // Sound and vibration are copied onto the builder as well, because devices below API 26
        // ignore channel settings.
        var notificationChannelCompatBuilder = channel.toNotificationChannelCompat(context)
        // Initialize the notification builder with default properties.
        val notificationBuilder =
            NotificationCompat.Builder(context, channel.id)
                .setPriority(channel.toPriority())
                .setCategory(channel.name)
                .setSound(notificationChannelCompatBuilder.sound)
                .setVibrate(notificationChannelCompatBuilder.vibrationPattern)
                .setExtras(channel.extras)
        // Allow the caller to customize the notification content.
        notificationBuilder.block(context)

        // Check for required permissions. If not granted, do not show the notification.
        if (requiredPermissions.none { permission -> !hasPermission(context, permission) }) {
            // The builder and the caller's block always run, but nothing is posted unless every
            // required permission is granted. Posting again with the same tag and id replaces the
            // earlier notification.
            notificationManager.notify(tag, id, notificationBuilder.build())
        }
    }

    /**
     * Dismisses the previously shown tolls monitoring ready notification.
     */
    override fun dismiss() {
        // This cancels only the notification posted with exactly this tag and id pair.
        // Notifications shown with any other pair stay visible.
        notificationManager.cancel("TollsMonitoringReadyNotifier", 100)
    }
}

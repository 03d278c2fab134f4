/*
 * Syncs system notification channels with the injected channel set. pruneChannels copies the set
 * into registeredChannels, rejects duplicates, and deletes system channels not in it. register
 * creates a channel only if its id is among those copied, so for a channel the system lacks,
 * pruneChannels must run first.
 */
package com.pribedex.mobile.app.core.notification.common.channels.registry

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.pribedex.mobile.app.core.notification.common.channels.ForegroundServiceNotificationChannel
import com.pribedex.mobile.app.core.notification.common.channels.SystemTrayNotificationChannel
import com.pribedex.mobile.app.core.notification.common.channels.toNotificationChannelCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PrepassChannelRegistry @Inject constructor(
    @param:ApplicationContext private val context: Context?,
    private val notificationManager: NotificationManagerCompat,
    channels: Set<@JvmSuppressWildcards SystemTrayNotificationChannel>
) : ChannelRegistry {

    private val channels = channels
    private val registeredChannels: MutableList<SystemTrayNotificationChannel> = mutableListOf()

    override fun register(channel: SystemTrayNotificationChannel) {
        val channelCompat = channel.toNotificationChannelCompat(context)
        if (notificationManager.getNotificationChannel(channelCompat.id) != null) {
            return
        }
        val exists = registeredChannels.map { channel -> channel.id }.contains(channelCompat.id)
        if (!exists) {
            throw IllegalStateException("Channel not registered")
        }
        notificationManager.createNotificationChannel(channelCompat)
    }


    override fun pruneChannels() {
        // channelIds is registeredChannels itself; a second call appends the set again, which
        // trips the duplicate checks for a non-empty set.
        val channelIds = registeredChannels.also {
            it.addAll(channels)
        }

        val notificationIds =
            channelIds.filterIsInstance<ForegroundServiceNotificationChannel>().map {
                it.notificationId
            }.toMutableList()
        // Example: foreground channels with notification ids 1, 2, 2 give a set of 2 against a
        // list of 3, and error throws IllegalStateException.
        if (notificationIds.toHashSet().size < notificationIds.size) {
            error("Duplicate Notification IDs found")
        }

        // This compares channel objects by their own equality, not by id.
        if (channelIds.toHashSet().size < channelIds.size) {
            error("Duplicate Channel IDs found")
        }

        notificationManager.deleteUnlistedNotificationChannels(channelIds.map {
            it.id
        })

    }

}

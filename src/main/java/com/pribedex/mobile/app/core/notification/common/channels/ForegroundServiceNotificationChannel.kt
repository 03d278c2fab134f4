/*
 * Adds a notification id to a tray channel; PrepassChannelRegistry requires these ids to be
 * unique.
 */
package com.pribedex.mobile.app.core.notification.common.channels

interface ForegroundServiceNotificationChannel : SystemTrayNotificationChannel {
    val notificationId: Int
}

/*
 * Contract for creating a channel with the system and for deleting channels that fall outside a
 * known set.
 */
package com.pribedex.mobile.app.core.notification.common.channels.registry

import com.pribedex.mobile.app.core.notification.common.channels.SystemTrayNotificationChannel

interface ChannelRegistry {

    fun register(channel: SystemTrayNotificationChannel)

    fun pruneChannels()
}

/*
 * Satisfies ChannelRegistry with empty methods, so registering or pruning creates and deletes no
 * system channels.
 */
package com.pribedex.mobile.app.core.notification.common.channels.registry

import com.pribedex.mobile.app.core.notification.common.channels.SystemTrayNotificationChannel

class NoOpChannelRegistry : ChannelRegistry {
    override fun register(channel: SystemTrayNotificationChannel) {
    }

    override fun pruneChannels() {
    }

}

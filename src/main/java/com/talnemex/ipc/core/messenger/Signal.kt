/*
 * Lets one coroutine wake another. Notifies sent before a wait collapse into a single wakeup.
 */
package com.talnemex.ipc.core.messenger

import kotlinx.coroutines.channels.Channel

internal class Signal {
    private val channel: Channel<Unit> = Channel(Channel.CONFLATED)

    fun doNotify() {
        channel.trySend(Unit)
    }

    suspend fun doWait() {
        channel.receive()
    }
}

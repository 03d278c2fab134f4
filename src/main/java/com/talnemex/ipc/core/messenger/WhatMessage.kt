package com.talnemex.ipc.core.messenger

/**
 * Negative codes; other what values sent on this channel must not reuse them.
 */
object WhatMessage {
    // Request the current client to register on the other side, and set's it's outgoing messenger
    // endpoint, (msg.replyTo)
    const val REGISTER_CLIENT = -1

    // Inform client that it has been completely registered
    const val CLIENT_REGISTERED = -2
}

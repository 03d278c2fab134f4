package com.talnemex.ipc.core.messenger

/**
 * Channel buffer size.
 */
private const val CHANNEL_BUFFER = 1024

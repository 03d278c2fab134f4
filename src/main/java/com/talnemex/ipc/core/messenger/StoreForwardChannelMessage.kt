/*
 * Pairs a channel message with a cancellable continuation expecting a Unit result.
 */
package com.talnemex.ipc.core.messenger

import kotlinx.coroutines.CancellableContinuation

data class StoreForwardChannelMessage(val channelMessage: ChannelMessage, val response: CancellableContinuation<Unit>)

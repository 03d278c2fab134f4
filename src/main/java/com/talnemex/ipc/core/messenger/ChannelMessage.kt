package com.talnemex.ipc.core.messenger

import android.os.Bundle

/**
 * Model to communicate through [MessengerChannel].
 */
data class ChannelMessage(val type: Int, val bundle: Bundle)

/*
 * Reads the Wi-Fi assist connected flag from a status broadcast intent. An intent with any other
 * action, or with no state extra, yields false.
 */
package com.talnemex.connectionsdk.broadcast

import android.content.Intent

object WifiAssistBroadcast {
    const val ACTION_STATUS = "com.talnemex.connection.wifi.assisted.STATE"
    const val EXTRA_IS_CONNECTED = "state"

    fun Intent.parseIsConnected(): Boolean =
        when (action) {
            ACTION_STATUS -> getBooleanExtra(
                EXTRA_IS_CONNECTED,
                false
            )

            else -> false
        }
}

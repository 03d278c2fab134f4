/*
 * Carries one in-process signal, that the overlay proxy activity has closed, through
 * LocalBroadcastManager: the activity calls sendOverlayActivityFinishedEvent, any receiver added
 * with register catches it via the same action filter, and parseIntent turns the received intent
 * back into an enum value.
 */
package com.talnemex.pscore.knoxsvc.lib.overlay

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager

object OverlayProxyActivityEvents {
    private const val ACTION_OVERLAY_ACTIVITY_CLOSED_EVENT =
            "com.talnemex.pscore.knoxsvc.lib.ACTION_OVERLAY_ACTIVITY_CLOSED_EVENT"

    enum class Events {
        OverlayActivityClosed,
    }

    /**
     * Returns null for a null intent or any other action, so receivers can ignore unrelated
     * broadcasts.
     */
    fun parseIntent(intent: Intent?): Events? {
        return when (intent?.action) {
            ACTION_OVERLAY_ACTIVITY_CLOSED_EVENT -> Events.OverlayActivityClosed

            else -> null
        }
    }

    fun register(context: Context, receiver: BroadcastReceiver) {
        LocalBroadcastManager.getInstance(context).registerReceiver(
            receiver,
            IntentFilter(ACTION_OVERLAY_ACTIVITY_CLOSED_EVENT)
        )
    }

    fun unregister(context: Context, receiver: BroadcastReceiver) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver)
    }

    /**
     * The broadcast only reaches receivers registered through register in this app process.
     */
    fun sendOverlayActivityFinishedEvent(context: Context) {
        LocalBroadcastManager.getInstance(context)
            .sendBroadcast(Intent(ACTION_OVERLAY_ACTIVITY_CLOSED_EVENT))
    }
}

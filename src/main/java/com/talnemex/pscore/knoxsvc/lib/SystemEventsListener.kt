package com.talnemex.pscore.knoxsvc.lib

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log

class SystemEventsListener(
    private val context: Context,
    private val callback: (event: SystemEvent) -> Unit
) {

    /**
     * System event
     */
    enum class SystemEvent {
        RecentApps,
        Home
    }

    /** Whether the home click listener was registered or not */
    private var isHomeClickListenerRegistered = false

    /**
     * Broadcast receiver to handle system dialog closing intents (to be notified
     * when the recent task button or the home screen button are pressed).
     */
    private val systemEventsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == Intent.ACTION_CLOSE_SYSTEM_DIALOGS) {
                val reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY)
                Log.d(TAG, "System event detected: $reason")
                // Other reasons, or a missing extra, map to null and are dropped without invoking
                // the callback.
                parseEvent(reason)?.let { callback(it) }
            }
        }
    }

    private fun parseEvent(reason: String?): SystemEvent? {
        return when (reason) {
            SYSTEM_DIALOG_REASON_RECENT_APPS -> {
                SystemEvent.RecentApps
            }

            SYSTEM_DIALOG_REASON_HOME_KEY -> {
                SystemEvent.Home
            }

            else -> {
                null
            }
        }
    }

    /**
     * Registers a listeners so that when the RecentApps button or the Home button
     * are pressed, the callback is called.
     */
    fun registerListener() {
        // A repeated call returns early, so the receiver is registered at most once until it is
        // unregistered.
        if (isHomeClickListenerRegistered) {
            return
        }
        context.registerReceiver(systemEventsReceiver, IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
        isHomeClickListenerRegistered = true
    }

    fun unregisterListener() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so unregistering twice, or before registering, does nothing.
        if (!isHomeClickListenerRegistered) {
            return
        }
        context.unregisterReceiver(systemEventsReceiver)
        isHomeClickListenerRegistered = false
    }
}

internal const val TAG = "SystemEventsListener"

private const val SYSTEM_DIALOG_REASON_KEY = "reason"
/**
 * Matched exactly and case-sensitively: "homekey" becomes Home and "recentapps" becomes
 * RecentApps.
 */
private const val SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps"
private const val SYSTEM_DIALOG_REASON_HOME_KEY = "homekey"

/*
 * Suspends a coroutine, checking the overlay permission after each delay, until the system reports
 * that the app may draw overlays.
 */
package com.talnemex.pscore.knoxsvc.lib.overlay

import android.content.Context
import android.provider.Settings
import kotlinx.coroutines.delay

class OverlayPermissionChecker(private val context: Context) {

    private val isPermissionAllowed: Boolean
        get() {
            return Settings.canDrawOverlays(context)
        }

    // Polls until the overlay permission has been granted.
    suspend fun waitForPermission(checkDelay: Long) {
        while (!isPermissionAllowed) {
            delay(checkDelay)
        }
    }
}

/*
 * Answers runtime permission checks straight against the platform. Location counts as granted only
 * when both the fine and the coarse grant are present. Notifications count as granted below
 * Android 13.
 */
package com.pribedex.mobile.app.core.permissions.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.pribedex.mobile.android.MainActivity

object LegacyPermissionChecker {
    fun hasLocationPermission(activity: MainActivity): Boolean {
        val fineLocationGranted = activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) ==
                android.content.pm.PackageManager.PERMISSION_GRANTED
        val coarseLocationGranted = activity.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) ==
                android.content.pm.PackageManager.PERMISSION_GRANTED

        // Both grants are required, so a user who allowed only approximate location gets false.
        return fineLocationGranted && coarseLocationGranted
    }

    fun hasNotificationPermission(context: Context): Boolean {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices report
        // true without asking.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) ==
                    PackageManager.PERMISSION_GRANTED
        } else true
    }
}

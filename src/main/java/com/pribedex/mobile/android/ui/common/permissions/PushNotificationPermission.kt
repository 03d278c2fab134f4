/*
 * Requests the notification permission through the system dialog on API 33 and above. The answer
 * goes to isGranted, to preferences and to analytics. On older versions no dialog is shown and the
 * permission counts as granted.
 */
package com.pribedex.mobile.android.ui.common.permissions

import android.Manifest
import android.os.Build

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

import com.pribedex.mobile.android.util.AnalyticsUtil
import com.pribedex.mobile.app.core.analytics.helper.LocalAnalyticsHelper
import com.pribedex.mobile.app.core.data.common.LocalPreferences

@Composable
fun PushNotificationPermission(
    isGranted: (Boolean) -> Unit
) {
    val preferences = LocalPreferences.current
    val analyticsHelper = LocalAnalyticsHelper.current
    // Runs when the system dialog returns. It records the answer even on denial.
    val requestPermissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
        preferences?.setDeviceId(it.toString())
        isGranted(it)
        AnalyticsUtil.trackPermissionResult(analyticsHelper, "notification_permission", if (it) "Allowed" else "Denied")
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // Keyed on Unit, so the request fires once while this stays in composition, and again only
        // if it leaves and re-enters.
        LaunchedEffect(key1 = Unit) {
            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    } else {
        // This runs in the composition body, so isGranted is called on every recomposition of this
        // branch.
        isGranted(true)
    }
}

/*
 * Shows the standalone permission prompts one at a time, starting once the screen has resumed.
 * Three saveable flags, seeded from the current grant state, choose the prompt in a fixed order:
 * notifications, then location, then drawing over other apps. When a dismiss callback clears a
 * flag, the function recomposes and the chain moves on to the next prompt. The draw-over flag
 * stays set, so its modal remains shown for as long as the chain reaches it.
 */
package com.pribedex.mobile.android.ui.common.permissions

import android.content.Context
import android.os.Build
import android.text.TextUtils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect

import com.pribedex.mobile.app.core.analytics.helper.LocalAnalyticsHelper
import com.pribedex.mobile.app.core.data.common.LocalPreferences
import com.pribedex.mobile.app.core.domain.preferences.LegacyPreferences
import com.pribedex.mobile.app.core.permissions.SystemPermission
import com.pribedex.mobile.app.core.permissions.state.PermissionState
import com.pribedex.mobile.app.core.permissions.state.rememberPermissionState
import com.pribedex.mobile.app.core.permissions.util.isGranted
import com.pribedex.mobile.app.core.ui.modal.DrawOverOtherAppsModal
import com.pribedex.mobile.app.core.ui.modal.LocationRequestModal
import com.pribedex.mobile.app.core.ui.permissions.location.LocationPermissionsState
import com.pribedex.mobile.app.core.ui.permissions.location.rememberLocationPermissionsState

@Composable
fun CheckStandalonePermissions(
    onDismissRequest: () -> Unit,
    preferences: LegacyPreferences? = LocalPreferences.current,
    locationPermissionsState: LocationPermissionsState = rememberLocationPermissionsState(),
    drawOverOtherAppsPermissionState: PermissionState = rememberPermissionState(SystemPermission.DRAW_OVER),
    context: Context = LocalContext.current
) {
    val analyticsHelper = LocalAnalyticsHelper.current
    // When there are no preferences, analytics counts as enabled, and this also lets the draw-over
    // modal appear.
    val isAnalyticsEnabled = preferences?.isAnalyticsEnabled() ?: true

    // Both compared strings are the same constant, so only the API level decides this flag: it is
    // true on API 33 and above, where posting notifications needs a runtime grant.
    val pushNotificationPermissionEnabled = TextUtils.equals("standard", "standard") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
    val locationPermissionEnabled = TextUtils.equals("standard", "standard")
    val drawOverOtherAppsPermissionEnabled = TextUtils.equals("standard", "standard")

    // These starting values are read once, at first composition, and kept across configuration
    // changes. Later changes to the grant state do not reset them.
    val shouldAskOsPermission = rememberSaveable { mutableStateOf(!NotificationManagerCompat.from(context).areNotificationsEnabled()) }
    val shouldAskForegroundPermission = rememberSaveable { mutableStateOf(!locationPermissionsState.allPermissionsGranted) }
    val shouldAskAppearAsTopPermission = rememberSaveable { mutableStateOf(!drawOverOtherAppsPermissionState.status.isGranted()) }
    // This uses plain remember, so after the screen is recreated it starts false again and the
    // prompts wait for the next ON_RESUME.
    val showSettingsPage = remember { mutableStateOf(false) }
    // Each resume sets the gate to true, and nothing here ever sets it back to false.
    LifecycleEventEffect(event = Lifecycle.Event.ON_RESUME, onEvent = { showSettingsPage.value = true })

    // Prompts are only shown once the screen has been resumed
    if (showSettingsPage.value) {
        // Handle Push Notification Permission - Tiramisu+
        if (pushNotificationPermissionEnabled && shouldAskOsPermission.value) {
            // The flag is cleared on any answer, granted or denied, so the next recomposition
            // moves on to the location prompt.
            PushNotificationPermission {
                shouldAskOsPermission.value = false
            }
        }
        // Handle Foreground Permission
        else if (locationPermissionEnabled && shouldAskForegroundPermission.value) {
            LocationRequestModal(onDismiss = { shouldAskForegroundPermission.value = false })
        }
        // Handle Draw over other apps (Appear as top)
        else if (drawOverOtherAppsPermissionEnabled && shouldAskAppearAsTopPermission.value) {
            // With analytics disabled, this branch shows nothing and never calls onDismissRequest.
            if (isAnalyticsEnabled) {
                // The draw-over flag is never cleared here. The result is stored on every answer,
                // and the caller ends the flow once it is granted or declined for good.
                DrawOverOtherAppsModal(onDismissRequest = PermissionCallback(preferences, analyticsHelper, onDismissRequest))
            }
        }
    }
}

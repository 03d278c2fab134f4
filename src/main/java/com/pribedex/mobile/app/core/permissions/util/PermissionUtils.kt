/*
 * Keeps permission state objects in step with what the system reports. The composable effects hook
 * a lifecycle event, ON_RESUME by default, and call the state's refresh method while its status is
 * not granted. That way a change made in system settings while the app was in the background shows
 * up on return. The plain functions answer one-off checks through ContextCompat or Settings.
 */
package com.pribedex.mobile.app.core.permissions.util

import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.compose.runtime.Composable
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import com.pribedex.mobile.app.core.permissions.SystemPermission
import com.pribedex.mobile.app.core.permissions.state.PermissionState
import com.pribedex.mobile.app.core.permissions.state.PermissionStatus
import com.pribedex.mobile.app.core.permissions.state.SystemPermissionState
import com.pribedex.mobile.app.core.permissions.state.multiple.MultiplePermissionsState

/**
 * Goes through ContextCompat, so it works on any Context; the string is a manifest permission
 * name.
 */
fun hasPermission(context: Context, permission: String): Boolean {
    return ContextCompat.checkSelfPermission(context, permission) ==
            PackageManager.PERMISSION_GRANTED
}

// Re-checks the permission status each time the given lifecycle event fires.
@Composable
fun PermissionLifecycleCheckerEffect(
    permission: PermissionState,
    lifecycleEvent: Lifecycle.Event = Lifecycle.Event.ON_RESUME
) {
    LifecycleEventEffect(lifecycleEvent) {
        if (permission.status !is PermissionStatus.Granted){
            permission.refresh()
        }
        // After the first refresh, a status that is still Denied with shouldShowRationale set
        // leads to one more refresh in the same event.
        if (
            permission.status is PermissionStatus.Denied
            && (permission.status as PermissionStatus.Denied).shouldShowRationale
        ) {
            permission.refresh()
        }
    }
}

@Composable
fun PermissionsLifecycleCheckerEffect(
    permissions: MultiplePermissionsState,
    lifecycleEvent: Lifecycle.Event = Lifecycle.Event.ON_RESUME
) {
    LifecycleEventEffect(lifecycleEvent) {
        // Once every permission is granted, later events do nothing.
        if (!permissions.allPermissionsGranted){
            permissions.refreshPermissionsStatus()
        }
    }
}

@Composable
fun SystemLifecycleUserDecisionEffect(
    permissionState: SystemPermissionState,
    lifecycleEvent: Lifecycle.Event = Lifecycle.Event.ON_RESUME,
) {
    LifecycleEventEffect(lifecycleEvent) {
        if (permissionState.status is PermissionStatus.Denied) {
            permissionState.refresh()
        }
    }
}

internal fun Context.isSystemPermissionGranted(permission: SystemPermission): Boolean {
    // The when is used as the return value, so it must cover every SystemPermission value; a new
    // value will not compile until it gets a branch here.
    return when (permission) {
        SystemPermission.DRAW_OVER -> Settings.canDrawOverlays(this)
    }
}

/**
 * This is an equality test, so only the Granted value matches and any Denied status returns false.
 */
fun PermissionStatus.isGranted() = this == PermissionStatus.Granted

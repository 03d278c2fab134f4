@file:JvmName("RuntimePermissionStateKt")

package com.pribedex.mobile.app.core.permissions.state

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.pribedex.mobile.app.core.common.util.findActivity
import com.pribedex.mobile.app.core.permissions.util.PermissionLifecycleCheckerEffect

/**
 * Composable helper to remember the state of a runtime permission, and launch permission request flow.
 *
 * - Remembers permission state across Compose recompositions.
 * - Uses [RuntimePermissionState] to track status: Granted, NotGranted, or Denied.
 * - Registers a [ActivityResultContracts.RequestPermission] ActivityResult contract for permission flow.
 *
 * @param permission Android runtime permission (e.g. [Manifest.permission.READ_PHONE_STATE]).
 * @param onPermissionResult Optional callback triggered after user action (ALLOW/DENY).
 * @return [RuntimePermissionState] instance holding current and updated permission status.
 */
@Composable
fun rememberRuntimePermissionState(
    permission: String,
    onPermissionResult: ((Boolean) -> Unit)? = {}
): RuntimePermissionState {
    val context = LocalContext.current
    // Keyed on permission only. A later context does not rebuild the state, which keeps the
    // context and activity from its first composition.
    val state = remember(permission) {
        RuntimePermissionState(permission, context, context.findActivity())
    }
    PermissionLifecycleCheckerEffect(state)
    // The caller's callback runs before state.onPermissionResult, so inside it status still holds
    // the value from before this result.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
        onPermissionResult?.invoke(it)
        state.onPermissionResult(it)
    }
    DisposableEffect(state, launcher) {
        onDispose { }
    }
    return state
}

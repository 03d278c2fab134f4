/*
 * Tracks a group of runtime permissions in Compose and requests them all in one system dialog. The
 * remember function builds one RuntimePermissionState per name and keeps the group in sync with
 * the lifecycle. It attaches the launcher after composition. The system's result is then passed to
 * each state by permission name before the caller's callback runs.
 */
package com.pribedex.mobile.app.core.permissions.state.multiple

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.pribedex.mobile.app.core.common.util.findActivity
import com.pribedex.mobile.app.core.permissions.state.PermissionState
import com.pribedex.mobile.app.core.permissions.state.RuntimePermissionState
import com.pribedex.mobile.app.core.permissions.util.PermissionsLifecycleCheckerEffect
import com.pribedex.mobile.app.core.permissions.util.isGranted

/**
 * The state of several runtime permissions that are requested together.
 */
@Stable
interface MultiplePermissionsState {
    val permissions: List<PermissionState>
    val allPermissionsGranted: Boolean

    fun refreshPermissionsStatus()

    fun launchPermissionRequest()

    fun onPermissionsResult(permissionsResult: Map<String, Boolean>)
}

@Stable
class MultipleRuntimePermissionsState(
    override val permissions: List<RuntimePermissionState>,
) : MultiplePermissionsState {
    /**
     * Null until the DisposableEffect in rememberMultiplePermissionsState sets it, so a request
     * made before then does nothing.
     */
    internal var launcher: ActivityResultLauncher<Array<String>>? = null

    /**
     * Recomputed from the states on every access; an empty list counts as all granted.
     */
    override val allPermissionsGranted: Boolean
        get() = permissions.all { it.status.isGranted() }

    override fun refreshPermissionsStatus() = permissions.forEach { it.refresh() }

    override fun launchPermissionRequest() {
        launcher?.launch(permissions.map { it.getPermissionName() }.toTypedArray())
    }

    override fun onPermissionsResult(permissionsResult: Map<String, Boolean>) {
        // A state whose name is missing from the result map stays as it was, and extra names in
        // the map are ignored.
        permissions.forEach { state ->
            permissionsResult[state.getPermissionName()]?.let(state::onPermissionResult)
        }
    }
}

class MultiplePermissionsDisposable : DisposableEffectResult {
    override fun dispose() = Unit
}

/**
 * Remembers the state of [permissions] and registers the request for all of them at once.
 */
@Composable
fun rememberMultiplePermissionsState(
    permissions: Array<String>,
    onPermissionsResult: (Map<String, Boolean>) -> Unit = {},
): MultiplePermissionsState {
    val context = LocalContext.current
    // Keyed on the permission names element by element, so a new array with the same names keeps
    // this state and a changed list creates a fresh one.
    val state = remember(*permissions) {
        MultipleRuntimePermissionsState(
            permissions.map { RuntimePermissionState(it, context, context.findActivity()) },
        )
    }
    PermissionsLifecycleCheckerEffect(state)
    // The state is updated before the callback, so the callback reads the new result.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        state.onPermissionsResult(it)
        onPermissionsResult(it)
    }
    // Runs again whenever the state or launcher changes, so the state always holds the current
    // launcher; nothing is cleared on dispose.
    DisposableEffect(state, launcher) {
        state.launcher = launcher
        onDispose { }
    }
    return state
}

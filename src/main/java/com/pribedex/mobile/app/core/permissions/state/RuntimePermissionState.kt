/*
 * Tracks one Android runtime permission as Compose-observable state, so reading status during
 * composition triggers recomposition when it changes. The constructor runs refresh once to seed
 * status from the system. After that, refresh and onPermissionResult, which is fed from a
 * permission request result, update it. RuntimePermissionDisposable only holds a state and
 * disposes nothing.
 */
package com.pribedex.mobile.app.core.permissions.state

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.core.app.ActivityCompat
import com.pribedex.mobile.app.core.permissions.util.hasPermission

@Stable
class RuntimePermissionState(
    private val permission: String,
    private val context: Context,
    private val activity: ComponentActivity
) : PermissionState {

    private val statusState: MutableState<PermissionStatus> =
        mutableStateOf(PermissionStatus.NotGranted(false))

    init {
        refresh()
    }

    override val status: PermissionStatus
        get() = statusState.value

    fun onPermissionResult(granted: Boolean) {
        val newStatus = if(granted) {
           PermissionStatus.Granted
        } else {
            PermissionStatus.Denied(ActivityCompat.shouldShowRequestPermissionRationale(activity, permission))
        }
        statusState.value = newStatus
    }

    override fun refresh() {
        // Granted is sticky for refresh: once it is reached, refresh stops querying the system, so
        // a later revoke is not picked up here.
        if (status == PermissionStatus.Granted) return

        val isPermissionGranted = hasPermission(context, permission)

        val newStatus = if(isPermissionGranted) {
            PermissionStatus.Granted
        }
        else {
            // After a request has been denied, refresh keeps reporting Denied rather than
            // NotGranted. Both cases recompute the rationale flag from ActivityCompat on every
            // call.
            val hasBeenDeniedBefore = status is PermissionStatus.Denied
            if(hasBeenDeniedBefore) {
                PermissionStatus.Denied(shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission))
            } else {
                PermissionStatus.NotGranted(shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission))
            }
        }

        statusState.value = newStatus
    }

    override fun getPermissionName(): String {
        return permission
    }
}

class RuntimePermissionDisposable(val permissionState: RuntimePermissionState) : DisposableEffectResult {
    override fun dispose() = Unit
}

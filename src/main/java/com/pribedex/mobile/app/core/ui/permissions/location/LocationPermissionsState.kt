/*
 * Wraps a MultiplePermissionsState and forwards every member to it except launching and result
 * handling. A Compose-backed refreshPending flag is cleared whenever results arrive. When the flag
 * is set at launch, the current grant statuses are pushed back through onPermissionsResult right
 * after the request is launched.
 */
package com.pribedex.mobile.app.core.ui.permissions.location

import android.content.Context
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import com.pribedex.mobile.app.core.permissions.state.multiple.MultiplePermissionsState
import com.pribedex.mobile.app.core.permissions.util.isGranted

@Stable
class LocationPermissionsState(
    private val locationPermissions: MultiplePermissionsState,
    context: Context,
) : MultiplePermissionsState by locationPermissions {
    private val refreshPending = mutableStateOf(false)

    override fun launchPermissionRequest() {
        locationPermissions.launchPermissionRequest()
        // Builds a name-to-granted map from the current statuses, such as fine granted and
        // background denied. It goes through this class's own override so the flag is reset too.
        if (refreshPending.value) {
            onPermissionsResult(
                locationPermissions.permissions.associate { it.getPermissionName() to it.status.isGranted() },
            )
        }
    }

    /**
     * Delivers results to the wrapped state first, then clears the pending flag.
     */
    override fun onPermissionsResult(permissionsResult: Map<String, Boolean>) {
        locationPermissions.onPermissionsResult(permissionsResult)
        refreshPending.value = false
    }
}

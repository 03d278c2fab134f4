/*
 * Holds the status of a special system permission as Compose state. It is recomputed on
 * construction and on each refresh through isSystemPermissionGranted. userDecisionPending is a
 * separate observable flag that callers read to choose which lifecycle effect drives the
 * refreshes.
 */
package com.pribedex.mobile.app.core.permissions.state

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import com.pribedex.mobile.app.core.permissions.SystemPermission
import com.pribedex.mobile.app.core.permissions.util.isSystemPermissionGranted

@Stable
class SystemPermissionState(
    val context: Context,
    val permission: SystemPermission
) : PermissionState {
    val userDecisionPending = mutableStateOf(false)
    private val statusState: MutableState<PermissionStatus> =
        mutableStateOf(PermissionStatus.NotGranted(false))

    init {
        refresh()
    }

    override val status: PermissionStatus
        get() = statusState.value

    override fun refresh() {
        statusState.value = computeStatus()
    }

    override fun getPermissionName() = permission.name

    fun computeStatus(): PermissionStatus {
        return if (context.isSystemPermissionGranted(permission)) {
            PermissionStatus.Granted
        } else if(status is PermissionStatus.Denied){
            PermissionStatus.Denied(true)
        } else {
            PermissionStatus.NotGranted(true)
        }
    }
}

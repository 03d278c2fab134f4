@file:JvmName("SystemPermissionStateKt")

package com.pribedex.mobile.app.core.permissions.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.pribedex.mobile.app.core.permissions.SystemPermission
import com.pribedex.mobile.app.core.permissions.util.PermissionLifecycleCheckerEffect
import com.pribedex.mobile.app.core.permissions.util.SystemLifecycleUserDecisionEffect

/**
 * @param permission SystemPermission state is taken for
 * @return [SystemPermissionState] for the given system permission
 */
@Composable
fun rememberSystemPermissionState(permission: SystemPermission): SystemPermissionState {
    val context = LocalContext.current
    // Keyed on permission only, so the context captured at first creation is kept.
    val state: SystemPermissionState = remember(permission) {
        SystemPermissionState(
            context = context,
            permission
        )
    }

    // Apply different effect based on whether user decision has been pending
    if (state.userDecisionPending.value) {
        // Reading userDecisionPending.value here makes composition track it. A change swaps which
        // effect runs, and only one is active at a time.
        SystemLifecycleUserDecisionEffect(state)
    } else {
        PermissionLifecycleCheckerEffect(state)
    }

    return state
}

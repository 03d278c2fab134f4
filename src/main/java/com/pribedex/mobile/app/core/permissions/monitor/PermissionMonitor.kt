/*
 * Defines how callers observe whether a group of permissions is granted, with each call returning
 * a SharedFlow of Boolean.
 */
package com.pribedex.mobile.app.core.permissions.monitor

import com.pribedex.mobile.app.core.permissions.SystemPermission
import kotlinx.coroutines.flow.SharedFlow

interface PermissionMonitor {
    fun observeRuntimePermissions(vararg runtimePermissions: String): SharedFlow<Boolean>

    /**
     * Observes whether all given system permissions are granted.
     */
    fun observeSystemPermissions(
        vararg systemPermissions: SystemPermission,
    ): SharedFlow<Boolean>
}

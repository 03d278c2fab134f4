package com.pribedex.mobile.app.core.permissions.state

import androidx.compose.runtime.Stable

/**
 * Represents a permission state in the UI.
 * Permission state is calculated based on whether the permission is granted or denied.
 */
@Stable
sealed interface PermissionState {
    val status: PermissionStatus
    /**
     * Re-reads the platform state and writes the result to status, so Compose readers of status
     * recompose.
     */
    fun refresh()

    /**
     * Returns the name of the permission being managed.
     */
    fun getPermissionName(): String
}

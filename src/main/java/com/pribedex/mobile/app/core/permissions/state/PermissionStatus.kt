package com.pribedex.mobile.app.core.permissions.state

import androidx.compose.runtime.Stable

/**
 * Represents the state of the runtime permission.
 */
@Stable
sealed interface PermissionStatus {
    /**
     * Permission is granted
     */
    data object Granted : PermissionStatus

    /**
     * Permission is denied.
     *
     * @shouldShowRationale A flag informing
     * whether Android recommends showing a rationale. This value is true if the user has denied the permission
     * in a previous app session without checking "Don't ask again".
     */
    data class Denied(val shouldShowRationale: Boolean) : PermissionStatus

    /**
     * Permission is not granted.
     *
     * @shouldShowRationale A flag informing
     * whether Android recommends showing a rationale. This value is true if the user has denied the permission
     * in a previous app session without checking "Don't ask again".
     */
    data class NotGranted(val shouldShowRationale: Boolean) : PermissionStatus
}

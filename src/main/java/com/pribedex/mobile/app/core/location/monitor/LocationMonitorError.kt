/*
 * Errors from a location monitor. PermissionsNeeded's message joins the permissions, for example
 * "Permissions needed: A, B".
 */
package com.pribedex.mobile.app.core.location.monitor

import arrow.core.NonEmptyList

sealed class LocationMonitorError(
    message: String? = null,
    cause: Throwable? = null,
) : Exception(message, cause) {

    data class PermissionsNeeded(val permissions: NonEmptyList<String>) :
        LocationMonitorError("Permissions needed: ${permissions.joinToString()}")

}

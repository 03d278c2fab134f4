package com.pribedex.mobile.app.core.components.service.helper

import arrow.core.NonEmptyList

/**
 * PermissionsNeeded joins its permissions with commas, for example "Permissions needed: a, b".
 */
sealed class ServiceStartError(message: String? = null, cause: Throwable? = null) : Exception(message, cause) {
    /** Thrown when the service is started before all permissions are fulfilled. */
    data class PermissionsNeeded(val permissions: NonEmptyList<String>) : ServiceStartError("Permissions needed: ${permissions.joinToString()}")
}

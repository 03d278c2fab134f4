package com.pribedex.mobile.app.libs.tspinterceptor.models

import kotlinx.serialization.Serializable

@Serializable
data class TSPPermissionStatus(
    val permission: Permissions,
    val isRequired: Boolean,
    val showOptional: Boolean = true,
) {
    // Derived from the constructor values; serialized but not part of equals/hashCode/toString
    val getRequiredPermissionFromStatus: Permissions? = if (isRequired) permission else null
    /**
     * Null when required, even if showOptional is true, so the two derived values are never both
     * non-null.
     */
    val getOptionalPermissionFromStatus: Permissions? = if(showOptional && !isRequired) permission else null
}
